/*
 * Builds requirements from tagged sentences and a fixed lexicon, then checks the features
 * RequirementAnalysis returns. Shared helpers reduce each result list to a single "type
 * name@sentenceIds" string. The tests cover the type and name of each feature, its references and
 * plain description, the sentence-count limit, one case per detection rule, and a null sentence
 * list.
 */
package lorrino.refinement.analysis;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import lorrino.refinement.datamodel.Feature;
import lorrino.refinement.datamodel.Requirement;
import lorrino.refinement.datamodel.Sentence;

class RequirementAnalysisTest {

	/**
	 * Keys are a lemma and a semantic tag, matching the second and fifth parts of a token. Values
	 * are used as the feature type.
	 */
	private static final Hashtable<String, String> LEXICON = new Hashtable<String, String>();
	static {
		LEXICON.put("or_Z5", "variant;");
		LEXICON.put("different_A6.1-", "variant;");
		LEXICON.put("following_N4", "variant;");
		LEXICON.put("choose_X7+", "variant;");
		LEXICON.put("etc_Z4", "variant;");
		LEXICON.put("such_Z5", "variant;");
		LEXICON.put("type_A4.1", "variant;");
		LEXICON.put("and_Z5", "mandatory;");
		LEXICON.put("secure_A15+", "security;");
	}

	private static final String STUDENTS_OR_TEACHERS = "Students_student_NN2_x_S2mf or_or_CC_x_Z5 teachers_teacher_NN2_x_S2mf "
			+ "use_use_VV0_x_A1.5.1 a_a_AT1_x_Z5 secure_secure_JJ_x_A15+ login_login_NN1_x_X3.2 ._._PUNC_x_PUNC";

	private static final String DIFFERENT_DOMAINS = "It_it_PPH1_x_Z8 hosts_host_VVZ_x_S8+ different_different_JJ_x_A6.1- "
			+ "domains_domain_NN2_x_X2.2 ._._PUNC_x_PUNC";

	private static Requirement requirement(String... sentences) {
		List<Sentence> sents = new ArrayList<Sentence>();
		for (int i = 0; i < sentences.length; i++) sents.add(new Sentence(i + 1, sentences[i]));
		return new Requirement("R1", "F1", sents);
	}

	/**
	 * The has* checks come first because the getters may return null.
	 */
	private static List<Feature> allFeatures(RequirementAnalysis analysis) {
		List<Feature> features = new ArrayList<Feature>();
		if (analysis.hasSubFeatures()) features.addAll(analysis.getSubFeatures());
		if (analysis.hasGlobalFeatures()) features.addAll(analysis.getGlobalFeatures());
		return features;
	}

	/**
	 * Turns, for example, a variant feature named student in sentence 1 into "variant student@1".
	 * Entries are joined by ", ", so an empty list gives "".
	 */
	private static String describe(List<Feature> features) {
		return features.stream().map(f -> f.getType() + " " + f.getFeatureName() + "@" + String.join(",", f.getSentenceIds()))
				.collect(Collectors.joining(", "));
	}

	@Test
	void singleSentenceGivesSubFeaturesAndGlobalFeatures() {
		RequirementAnalysis analysis = new RequirementAnalysis(requirement(STUDENTS_OR_TEACHERS), LEXICON);

		// Names are lemmas ("student", not "Students"), listed in sentence order.
		assertEquals("variant student@1, variant teacher@1", describe(analysis.getSubFeatures()));
		// The type is the lexicon value verbatim, semicolon included, while sub-feature types show
		// no semicolon.
		assertEquals("security; secure@1", describe(analysis.getGlobalFeatures()));
		for (Feature feature : allFeatures(analysis)) {
			assertEquals(List.of("R1"), feature.getRequirementReferences());
			assertEquals(List.of("F1"), feature.getFeatureReferences());
			// Each feature carries the requirement ID, the parent feature ID, and the untagged
			// sentence.
			assertEquals("Students or teachers use a secure login .", feature.getReqDescription());
		}
	}

	@Test
	void multipleSentencesAreEachAnalysedWithTheirOwnIds() {
		Requirement requirement = requirement(STUDENTS_OR_TEACHERS, DIFFERENT_DOMAINS);

		RequirementAnalysis all = new RequirementAnalysis(requirement, LEXICON, 2);
		assertEquals("variant student@1, variant teacher@1, variant different domain@2",
				describe(all.getSubFeatures()));
		// The third sub-feature is from sentence 2, so it carries that sentence's plain text.
		assertEquals("It hosts different domains .", all.getSubFeatures().get(2).getReqDescription());

		// A count of 1 analyses only the first sentence, dropping "different domain@2".
		RequirementAnalysis first = new RequirementAnalysis(requirement, LEXICON, 1);
		assertEquals("variant student@1, variant teacher@1", describe(first.getSubFeatures()));
	}

	/**
	 * Uses '|' as the delimiter because the sentences contain commas, and '' is an empty expected
	 * string. The rows show that names are singular lemmas. In the "different" and "type of" rows,
	 * the noun after the cue is taken, with "different" kept in the name. Idiom suffixes such as
	 * "[i1.2.1" still match. An "and" inside a "such … as" list still gives variants. A repeated
	 * name is kept once with its first type, and tokens without exactly five parts find nothing.
	 */
	@ParameterizedTest(name = "{0}")
	@CsvSource(delimiter = '|', value = {
		"or, with tokens between | Users_user_NN2_x_S2mf upload_upload_VV0_x_Q1.2 images_image_NN2_x_C1 ,_,_PUNC_x_PUNC or_or_CC_x_Z5 even_even_RR_x_A13.1 videos_video_NN2_x_Q4.3 ._._PUNC_x_PUNC | variant image@1, variant video@1",
		"and | The_the_AT_x_Z5 system_system_NN1_x_Z5 serves_serve_VVZ_x_S8+ students_student_NN2_x_S2mf and_and_CC_x_Z5 teachers_teacher_NN2_x_S2mf ._._PUNC_x_PUNC | mandatory student@1, mandatory teacher@1",
		"different | " + DIFFERENT_DOMAINS + " | variant different domain@1",
		"following | It_it_PPH1_x_Z8 lists_list_VVZ_x_Q1.2 the_the_AT_x_Z5 following_following_JJ_x_N4 courses_course_NN2_x_P1 :_:_PUNC_x_PUNC | variant course@1",
		"choose, tag with + | The_the_AT_x_Z5 user_user_NN1_x_S2mf can_can_VM_x_A7+ choose_choose_VV0_x_X7+ content_content_NN1_x_Q1.2 to_to_TO_x_Z5 publish_publish_VVI_x_Q4.1 ._._PUNC_x_PUNC | variant content@1",
		"etc | It_it_PPH1_x_Z8 administers_administer_VVZ_x_S7.1+ students_student_NN2_x_S2mf ,_,_PUNC_x_PUNC teachers_teacher_NN2_x_S2mf ,_,_PUNC_x_PUNC etc_etc_RA_x_Z4 ._._PUNC_x_PUNC | variant student@1, variant teacher@1",
		"such as | It_it_PPH1_x_Z8 reads_read_VVZ_x_Q3 formats_format_NN2_x_O4.1 such_such_II21_x_Z5[i1.2.1 as_as_II22_x_Z5[i1.2.2 pdf_pdf_NN1_x_Q1.2 ,_,_PUNC_x_PUNC html_html_NN1_x_Q1.2 ._._PUNC_x_PUNC | variant pdf@1, variant html@1",
		"such X as | It_it_PPH1_x_Z8 offers_offer_VVZ_x_A9- such_such_DA_x_Z5 services_service_NN2_x_S8+ as_as_CSA_x_Z5 email_email_NN1_x_Q1.3 ,_,_PUNC_x_PUNC chat_chat_NN1_x_Q2.1 and_and_CC_x_Z5 forums_forum_NN2_x_Q1.3 ._._PUNC_x_PUNC | variant email@1, variant chat@1, variant forum@1",
		"type of | It_it_PPH1_x_Z8 displays_display_VVZ_x_A10+ a_a_AT1_x_Z5 type_type_NN1_x_A4.1 of_of_IO_x_Z5 calendar_calendar_NN1_x_T1.3 ._._PUNC_x_PUNC | variant calendar@1",
		"or and and tagged as idiom parts | students_student_NN2_x_S2mf or_or_CC_x_Z5[i1.2.1 teachers_teacher_NN2_x_S2mf and_and_CC_x_Z5[i2.2.1 parents_parent_NN2_x_S4mf ._._PUNC_x_PUNC | variant student@1, variant teacher@1, mandatory parent@1",
		"a name found twice is added once | students_student_NN2_x_S2mf or_or_CC_x_Z5 teachers_teacher_NN2_x_S2mf and_and_CC_x_Z5 students_student_NN2_x_S2mf ._._PUNC_x_PUNC | variant student@1, variant teacher@1",
		"tokens without five parts are skipped | Data_data_NN2_x_Q1.2 is_be_VBZ_x_A3+ secure_secure_JJ_A15+ and secure_secure_JJ_x_A15+_x | ''",
	})
	void detectionRules(String rule, String sentence, String expected) {
		RequirementAnalysis analysis = new RequirementAnalysis(requirement(sentence), LEXICON);

		// Sub-features come before global features, as allFeatures adds them.
		assertEquals(expected, describe(allFeatures(analysis)));
	}

	@Test
	void nullSentenceListGivesNoFeatures() {
		// A requirement without a sentence list must not throw with either constructor. Both has*
		// methods return false and both getters return null.
		Requirement requirement = new Requirement("R1", "F1", null);

		for (RequirementAnalysis analysis : List.of(new RequirementAnalysis(requirement, LEXICON),
				new RequirementAnalysis(requirement, LEXICON, 2))) {
			assertFalse(analysis.hasSubFeatures());
			assertFalse(analysis.hasGlobalFeatures());
			assertNull(analysis.getSubFeatures());
			assertNull(analysis.getGlobalFeatures());
		}
	}

}

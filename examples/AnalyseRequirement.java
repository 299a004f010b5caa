/*
 * Builds a small lexicon and a two-sentence tagged requirement, runs RequirementAnalysis over
 * every sentence and prints each sub-feature and global feature with its type, name and sentence
 * IDs.
 */
import java.util.Hashtable;
import java.util.List;

import lorrino.refinement.analysis.RequirementAnalysis;
import lorrino.refinement.datamodel.Feature;
import lorrino.refinement.datamodel.Requirement;
import lorrino.refinement.datamodel.Sentence;

/**
 * Analyses a two-sentence requirement and prints the features it finds.
 * Run after the build: java -cp target/classes examples/AnalyseRequirement.java
 */
public class AnalyseRequirement {

	public static void main(String[] args) {
		// Keys are the second and fifth parts of a token joined by "_", such as "secure_A15+".
		// Values become the feature type.
		Hashtable<String, String> lexicon = new Hashtable<String, String>();
		lexicon.put("or_Z5", "variant;");
		lexicon.put("such_Z5", "variant;");
		lexicon.put("secure_A15+", "security;");

		Requirement requirement = new Requirement("R1", "F1", List.of(
				new Sentence(1, "Students_student_NN2_x_S2mf or_or_CC_x_Z5 teachers_teacher_NN2_x_S2mf log_log_VV0_x_Q1.2 "
						+ "in_in_RP_x_Z5 through_through_II_x_Z5 a_a_AT1_x_Z5 secure_secure_JJ_x_A15+ portal_portal_NN1_x_H2 ._._PUNC_x_PUNC"),
				new Sentence(2, "The_the_AT_x_Z5 portal_portal_NN1_x_H2 offers_offer_VVZ_x_A9- services_service_NN2_x_S8+ "
						+ "such_such_II21_x_Z5[i1.2.1 as_as_II22_x_Z5[i1.2.2 email_email_NN1_x_Q1.3 ,_,_PUNC_x_PUNC chat_chat_NN1_x_Q2.1 ._._PUNC_x_PUNC")));

		// Passing the full sentence count analyses both sentences. A smaller count leaves later
		// sentences out.
		RequirementAnalysis analysis = new RequirementAnalysis(requirement, lexicon, requirement.getSentences().size());

		// The getters can return null, as the tests show, so each list is checked first.
		if (analysis.hasSubFeatures()) print("sub-feature", analysis.getSubFeatures());
		if (analysis.hasGlobalFeatures()) print("global feature", analysis.getGlobalFeatures());
	}

	private static void print(String kind, List<Feature> features) {
		for (Feature feature : features) {
			System.out.println(kind + ": type=" + feature.getType() + " name=" + feature.getFeatureName()
					+ " sentences=" + feature.getSentenceIds());
		}
	}

}

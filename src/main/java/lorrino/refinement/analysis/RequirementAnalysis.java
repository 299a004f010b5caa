package lorrino.refinement.analysis;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lorrino.refinement.datamodel.Feature;
import lorrino.refinement.datamodel.Requirement;
import lorrino.refinement.datamodel.Sentence;
import lorrino.refinement.util.TextProcessUtil;

/**
 * This class searches the tokens of a requirement and extracts the sub-features and global non-functional features.
 *
 */
public class RequirementAnalysis {
	
	/**
	 * Class variables
	 */
	// a reference to the requirement object this analysis use to detect their features
	private Requirement requirement;
	
	// a reference to any feature object created
	private Feature feature;
	
	// the Lexicon resource that includes the NFR indicative words list
	private Hashtable<String,String> lexDic;
	
	// the list of new detected sub-features
	private List<Feature> subFeatures;
	
	// keep temporary track of features names added in the above list to prevent duplication
	private List<String> subFeatureKeys;
	
	// list to include the detected global NFR features;
	private List<Feature> GlobalNFFeatures;
	/*
	 * keep track of the requirement IDs and sentence IDs that detected features
	 * (either sub-features or global non-functional features) come from.
	 * It is needed to guarantee that each feature name has a clear reference to a requirement and to its sentence.
	 */
	private Sentence sentence;
	private String requirementId;
	private String parrentFeatureId;
	private String currentReqSentence;
	
	/*
	 * Constructor for analysing single sentence requirements
	 */
	public RequirementAnalysis(Requirement requirement, Hashtable<String,String> lexDic){
		this.requirement = requirement;
		this.requirementId = this.requirement.getId();
		this.parrentFeatureId = this.requirement.getParentFeatureID();
		this.lexDic = lexDic;
		subFeatures = new ArrayList<Feature>(3); // capacity is set to 3
		subFeatureKeys = new ArrayList<String>(3);// capacity is set to 3
		GlobalNFFeatures = new ArrayList<Feature>(3); // capacity is set to 3
		
		this.currentReqSentence = "";
		
		// retrieve the first sentence of the requirement
		List<Sentence> sents = this.requirement.getSentences();
		
		if(sents != null){
		
			// Only the first sentence is analysed, and an empty list throws here rather than
			// taking the error branch.
			Sentence pasSent = sents.get(0);
			String sentContent = pasSent.getContent();
			
			// analyse the sentence
			analyse(sentContent, pasSent.getId());
			
		}else{
			System.err.println("Missing sentence error");
		}
	}
	
	/*
	 * constructor for analysing multiple sentences
	 */
	public RequirementAnalysis(Requirement requirement,Hashtable<String,String> lexDic, int reqSentNum){
		this.requirement = requirement;
		this.requirementId = this.requirement.getId();
		this.parrentFeatureId = this.requirement.getParentFeatureID();
		this.lexDic = lexDic;
		subFeatures = new ArrayList<Feature>(3); // capacity is set to 3
		subFeatureKeys = new ArrayList<String>(3);// capacity is set to 3
		GlobalNFFeatures = new ArrayList<Feature>(3); // capacity is set to 3
		
		
		// retrieve the sentences of the requirement
		List<Sentence> sents = this.requirement.getSentences();
		
		// On a null sentence list the object stays usable, with both result lists empty.
		if(sents == null){
			System.err.println("Missing sentence error");
			return;
		}
		
		// check if the requirement is a single sentence
		if(reqSentNum == 1){
			Sentence passent = sents.get(0);
			String sentContent = passent.getContent();
			// analyse the sentence
			analyse(sentContent, passent.getId());
		}
        else{
        	// analyse multiple sentences
        	analyseMultipleSentReq(sents);
		}


	}
	
	/**
	 * used to analyse multiple sentences requirement
	 * @param sentences
	 */
	void analyseMultipleSentReq(List<Sentence> sentences) {
		for(int i = 0; i < sentences.size(); i++) {
			Sentence passent = sentences.get(i);
			String sent = passent.getContent();
			analyse(sent, passent.getId());
		}
		
	}
	
	/**
	 * Return true if the requirement has sub-features, otherwise return false,
	 * @return
	 */
	public boolean hasSubFeatures() {
		if(subFeatures.isEmpty()) {
			return false;
		}else{
			return true;
		}
	}
	
	/**
	 * Return true if the requirement has global features, otherwise return false
	 * @return
	 */
	public boolean hasGlobalFeatures() {
		if(GlobalNFFeatures.isEmpty()) {
			return false;
		}else {
			return true;
		}
	}
	
	/**
	 * Access the detected list of sub-features
	 * @return
	 */
	public List<Feature> getSubFeatures(){
		// Callers get null rather than an empty list, so check hasSubFeatures first.
		if(subFeatures.isEmpty()) {
			return null;//no sub-feature
		}else {
			return subFeatures;
		}
	}
	
	/**
	 * Access the detected list of global features.
	 * @return
	 */
	public List<Feature> getGlobalFeatures() {
		// Returns null when nothing was found, like getSubFeatures.
		if(GlobalNFFeatures.isEmpty()) {
			return null;//no global feature
		}
		else {
			return GlobalNFFeatures;
		}
	}
	
	/**
	 * This methods analyses requirement sentences and extracts potential sub-features and non-functional requirement features.
	 */
	private boolean analyse(String sentContent, int id ) {
		
		// get the tokens and tags of the requirement sentence
		// tok =token; idom = idiom ; cat = grammatical category; semtag = semantic tag ;
		String[] toks = sentContent.split("\\s+");
		
		//take the clear sentence
		currentReqSentence = TextProcessUtil.taggedToPlain(sentContent);
		
		// search each token if it belongs to the variability or function category
		String token = ""; // a temporary variable to hold the token
		
		for(int i = 0; i < toks.length; i++){
			
			token = toks[i].trim();
			
			// A token is used only when it contains an underscore and splits into exactly five
			// underscore-separated parts; the second part is the word form and the fifth the
			// semantic tag.
			if(token.equals("") || token.indexOf("_") < 0) continue; // spaces, tabs, or unknowns tokens are ignored 
			
			String[] tokItems = token.split("_");
			
			// tokens must have 5 items
			if (tokItems.length != 5) continue;
			
			String semtag = tokItems[4];
			// Only an index above zero truncates, so a tag that starts with "[" is kept whole; for
			// "Z5[i1.2.1" the key part becomes "Z5".
			int n = semtag.indexOf("[");
			
			// truncate the meta tags
			if(n > 0) semtag = semtag.substring(0, n);
			
			// this key is used to access the Lexicon dictionary
			String key = tokItems[1] + "_" + semtag;
			
			//retrieve the category of the token from the Lexicon
			String tokNfr = lexDic.get(key);
			
			if(tokNfr == null) continue;
			
			// The lexicon value must contain ";" or substring throws; only the text before the
			// first ";" is the category, while the full value becomes the type of a global
			// feature.
			String nfr = tokNfr.substring(0, tokNfr.indexOf(";"));
			
			// Variant and mandatory words trigger sub-feature detection; any other lexicon hit is
			// recorded directly as a global non-functional feature named by its word form.
			if(nfr.equals("variant")){
				
				if(tokItems[1].equals("or")){
					detectOrSubFeatures(nfr,toks,i,id);
					
				//check if the identified variability pattern is a different(...) pattern
				} else if(tokItems[1].equals("different")){
					detectDiffSubFeatures(nfr,toks,i,id);
		
				//check if the identified variability pattern is a following(...) pattern
				} else if(tokItems[1].equals("following")){
					detectFollSubFeatures(nfr,toks,i,id);
				
				/*check if the identified variability pattern is a several(...) pattern. 
				 * Such pattern defines features similar to those identified with the following(..) pattern.
				 * As an example: "between the following persons", "between several persons", "between some persons" 
				 * require similar post-processing tasks. 
				 */
				} else if(tokItems[1].equals("several")){
					detectFollSubFeatures(nfr,toks,i,id);
				} else if(tokItems[1].equals("some")){
					detectFollSubFeatures(nfr,toks,i,id);
				
				//check if the identified variability pattern is a choose(..) pattern
				}else if(tokItems[1].equals("choose")){
					detectChooseSubFeatures(nfr,toks,i,id);
					
				//check if the identified variability pattern is an etcetera (..) pattern
				}else if(tokItems[1].equals("etc")){
					detectEtcSubFeatures(nfr, toks, i, id);
				} 
				//check if the identified variability pattern is an "such as", " such X as" pattern 
				else if(tokItems[1].equals("such")) {
					detectSuchSubFeatures(nfr,toks,i,id);
				}
				//check the identified variability pattern is a "X type" pattern
				else if(tokItems[1].equals("type")){
					detectTypeSubFeatures(nfr,toks,i,id);
				}
				
			}else if(nfr.equals("mandatory")){
				
				//check if the identified variability pattern is a "X(s) and X(s)" pattern 
				if(tokItems[1].equals("and")){
					detectAndSubFeatures(nfr,toks,i,id);
				}
			} else { 
				//create a new feature of type X
				feature = new Feature();
				feature.setType(tokNfr);
				feature.setFeatureName(tokItems[1]);
				feature.addSentenceId(""+id);
				feature.addRequirementReference(requirement.getId());
				feature.addFeatureReference(requirement.getParentFeatureID());
				feature.setReqDescription(currentReqSentence);
				GlobalNFFeatures.add(feature);
				// end of non-functional requirements extraction	
			}
			
		}// end of token iteration
		
		return true; // successful completion
	}
	
	/**
	 * Clear idiom code from tokens.
	 */
	String stripIdiomCode(String tok){
		
		int n = tok.indexOf("[");
		
		if(n > 0) tok = tok.substring(0, n);
		
		return tok;
	}
	
	/**
	 * Checks if the requirement contains sub-features as a "X type of Y" pattern.
	 * The NP following the OF token is added as a feature. <br>
	 * Post-processing example 1: "...will assign to the user a new type of account."<br>
	 * Post-processing example 2: "...will display a type of calendar."<br>
	 * @param nfrCat
	 * @param sentTokens
	 * @param tokIndx
	 * @param sentID
	 */
	private void detectTypeSubFeatures(String nfrCat, String[] sentTokens, int tokIndx, int sentID){
		
		//check if a token after the type token exists
		if(sentTokens.length < tokIndx + 2) return;
		
		String postContextSeg = ""; // holds the segment portion after the OF token
		
		//for the "X type of Y" pattern
		if(stripIdiomCode(sentTokens[tokIndx + 1]).equals(OF)){
			
			// retrieve tokens after the OF tokens
			postContextSeg = getSentSegment(2, sentTokens, tokIndx + 1);
			
			Pattern p = Pattern.compile("^(" + regexPreNP + ")");
			Matcher m = p.matcher(postContextSeg);
			
			if(m.find()){
				
				String featureSeg = m.group(1);
				addFeature(featureSeg, nfrCat, -1, sentID);
				
			}
			
		}
		
	}
	
	/**
	 * Identifies sub-feature in a "such as" like clause.
	 * Each segment of a comma, AND or OR separated list, within the "such as" relation, is indicative of a sub-feature.
	 * @param nfrCat
	 * @param sentTokens
	 * @param tokIndx
	 * @param sentID
	 */
	private void detectSuchSubFeatures(String nfrCat, String[] sentTokens, int tokIndx, int sentID){
		
		//exit if no further token list exists
		if(sentTokens.length < tokIndx + 2) return;
		
		String postContextSeg = ""; // holds the segment portion after the "such as" like relation
		
		// Covers "such as"; the else branch covers "such X as", where "as" sits two tokens on and
		// the list starts after it.
		if(stripIdiomCode(sentTokens[tokIndx + 1]).equals("as_as_II22_x_Z5")){
			
			postContextSeg = getSentSegment(2, sentTokens, tokIndx + 1);
		
		} else if(sentTokens.length > tokIndx + 2 && sentTokens[tokIndx + 2].equals("as_as_CSA_x_Z5")){
			
			postContextSeg = getSentSegment(2, sentTokens, tokIndx + 2);
			
		} else {
			
			return;
			
		}
		
		// Ignore segment tokens occurring after the ')'. 
		int indx = postContextSeg.indexOf(rBracket);
		
		// An index of zero is not cut, so a segment starting with ")" is kept whole.
		if(indx > 0) postContextSeg = postContextSeg.substring(0, indx);
		
		
		//separate the noun phrases within the extracted post context segment
		String[] subFeatureSegs = postContextSeg.split("(" + COMMA + ")|(" + AND + ")|(" + OR + ")|(" + fulStop +")");
		
		//extract features from each scanned segment
		for(int k = 0; k < subFeatureSegs.length; k++){
			
			String seg = subFeatureSegs[k].trim();
			
			//skip empty strings
			if(seg.length() == 0) continue;
			
			//add the detected sub-feature
			addFeature(seg, nfrCat, -1, sentID);
		
		} // end of scanning segments
		
	}
	
	/**
	 * This rule post-processor extracts sub-features separated by commas and ended with an ETC token.
	 * The comma must be preceded by an NP pattern, otherwise no sub-feature is identified.
	 * Post-processing example 1: "...will administer students, teachers, etc.";
	 * Post-processing example 2: "...will process ads, classified ads, etc. ";
	 * Post-processing example 3: "...will sell different types of accounts, such as corporate accounts, employee accounts, individuals accounts, etc.";
	 * @param nfrCat
	 * @param sentTokens
	 * @param tokIndx
	 * @param sentID
	 */
	private void detectEtcSubFeatures(String nfrCat, String[] sentTokens, int tokIndx, int sentID){
		
		// split the requirement before the ETC
		String seg1 = getSentSegment(0, sentTokens, tokIndx - 1);
		
		//checks if the segment before the ETC contains a comma
		if(seg1.indexOf(COMMA) < 0) return;
		
		// construct the regular expression clause
		String npCommaPatternRegexp = regexPostNP + " " + COMMA;

		Pattern p = Pattern.compile(npCommaPatternRegexp);
		Matcher m = p.matcher(seg1);
		
		int startIndx = -1; //hold the staring position of the matched procedure
		
		if(m.find()){
			
			// The list starts at the first NP followed by a comma, dropping earlier sentence text.
			startIndx = m.start();
			
			//extract the sub-string starting from the given position
			seg1 = seg1.substring(startIndx);
			String[] subFeatureSegs = seg1.split(COMMA);
			
			//process each of the extracted segment from the split operation
			for(int k = 0; k< subFeatureSegs.length; k++){
				
				String seg = subFeatureSegs[k].trim();
				
				//skip empty strings
				if(seg.length() == 0) continue;
				
				addFeature(seg, nfrCat, -1, sentID);
				
			}// end of segments loop
		
		}// end of sub-features extraction
		
	}
	
	/**
	 * Identifies sub-features in a "choose (X)" pattern.
	 * Post-processing example 1: "... to enable the user to choose content to be published" 
	 * Post-processing example 2: "... the user will be able to choose between currency related information to be displayed and non-currency related information" ...
	 * @param nfrCat
	 * @param sentTokens
	 * @param tokIndx
	 * @param sentID
	 */
	private void detectChooseSubFeatures(String nfrCat, String[] sentTokens, int tokIndx, int sentID){
		
		String seg = getSentSegment(1, sentTokens, tokIndx);
		String keyTok = Pattern.quote(sentTokens[tokIndx]);
		// only noun phrase can appear after the PRE(..) or CHOOSE(..) context
		String npRegExpPost = "^" + keyTok + "(\\s\\S+){0,1}" +regexPostNP;
		int regExpGrpId = 2;
		
		Pattern p = Pattern.compile(npRegExpPost);
		Matcher m = p.matcher(seg);
		
		if(m.find()){
			String reqSeg =  m.group(regExpGrpId);
			addFeature(reqSeg, nfrCat, regExpGrpId, sentID);
		}
		
	}
	
	/**
	 * Identifies sub-features in a DIFFERENT(..) pattern.
	 * The NP after the variability word, prefixed by the variability token, is added as a sub-feature. <br>
	 * Post-processing example 1: "... different user with specific role" <br>
	 * Post-processing example 2: "... for host different domains"
	 * @param nfrCat the NFR category or type
	 * @param sentTokens the sentence tokens and tags
	 * @param tokIndx the index of the variability word in the token list
	 * @param sentID the ID of the sentence from which the detection is triggered.
	 */
	private void detectDiffSubFeatures(String nfrCat, String[] sentTokens, int tokIndx, int sentID){
		
		String seg = getSentSegment(1, sentTokens, tokIndx);
		String keyTok = sentTokens[tokIndx];
		// only noun phrase can appear after the PRE(..) or CHOOSE(..) context
		String npRegExpPost = "^" + Pattern.quote(keyTok) + "((\\s\\S+_JJ_\\S+)?(\\s\\S+_NN\\d?_\\S+\\s\\S+_GE_\\S+)?(\\s\\S+_NN\\d?_\\S+)+)";
		int regExpGrpId = 1;
		
		Pattern p = Pattern.compile(npRegExpPost);
		Matcher m = p.matcher(seg);
		
		if(m.find()){
			// Unlike the following(..) pattern, the feature name keeps the "different" token as a
			// prefix.
			String reqSeg = keyTok + m.group(regExpGrpId);
			addFeature(reqSeg, nfrCat, regExpGrpId, sentID);
		}
		
	}
	
	/**
	 * This procedure processes the FOLLOWING(..) pattern. After this pattern only a single NP is matched, 
	 * which is added as a sub-feature.
	 * @param nfrCat
	 * @param sentTokens
	 * @param tokIndx
	 * @param sentID
	 */
	private void detectFollSubFeatures(String nfrCat, String[] sentTokens, int tokIndx, int sentID){
		
		String seg = getSentSegment(1, sentTokens, tokIndx);
		String keyTok = Pattern.quote(sentTokens[tokIndx]);
		// only noun phrase can appear after the PRE(..) or CHOOSE(..) context
		String npRegExpPost = "^" + keyTok + "((\\s\\S+_JJ_\\S+)?(\\s\\S+_NN\\d?_\\S+\\s\\S+_GE_\\S+)?(\\s\\S+_NN\\d?_\\S+)+)";
		int regExpGrpId = 1;
		
		Pattern p = Pattern.compile(npRegExpPost);
		Matcher m = p.matcher(seg);
		
		if(m.find()){
			String reqSeg =  m.group(regExpGrpId);
			addFeature(reqSeg, nfrCat, regExpGrpId, sentID);
		}
		
	}
	
	/**
	 * Search in the two segments, before and after the AND token, for pre- and post-NP patterns.
	 * If both patterns are found, two sub-features are declared. <br>
	 * Post-processing example 1: "... will allow students and teachers." is translated to "students" and "teachers" <br>
	 * Post-processing example 2: "...support the timing and prediction of climate..." is translated to "timing" and "prediction"
	 * @param nfrCat the type of the variability word
	 * @param sentTokens the sentence tokens
	 * @param tokIndx the position of the triggering variability word in the sentence
	 * @param sentID the sentence ID 
	 */
	private void detectAndSubFeatures(String nfrCat, String[] sentTokens, int tokIndx, int sentID){
		
		String seg1 = getSentSegment(0, sentTokens, tokIndx);
		String seg2 = getSentSegment(1, sentTokens, tokIndx);
		String keyTok = Pattern.quote(sentTokens[tokIndx]);
		
		// The NP must end right before "and", with the keyword anchored at the end of the segment.
		String npRegExpPre = "((\\S+_JJ_\\S+\\s)?(\\S+_NN\\d?_\\S+\\s\\S+_GE_\\S+\\s)?(\\S+_NN\\d?_\\S+\\s\\S+_I\\S_\\S+\\s)?(\\S+_JJ_\\S+\\s)?(\\S+_NN\\d?_\\S+\\s)+)" + keyTok + "$";
		
		//only noun phrase can appear after the AND token
		String npRegExpPost = "^" + keyTok + "((\\s\\S+_JJ_\\S+)?(\\s\\S+_NN\\d?_\\S+\\s\\S+_GE_\\S+)?(\\s\\S+_NN\\d?_\\S+)+)";

		int regExpGrpId1 = 1;
		int regExpGrpId2 = 1;
		
		boolean arg1Found = false, arg2Found = false;
		
		Pattern p = Pattern.compile(npRegExpPre);
		Matcher m = p.matcher(seg1);
		
		if(m.find()) arg1Found = true;
		
		//check for joint noun phrases after and
		Pattern p2 = Pattern.compile(npRegExpPost);
		Matcher m2 = p2.matcher(seg2);
		
		if(m2.find()) arg2Found = true;
		
		String reqSeg = "";
		
		// add each NP as a potential sub-feature  
		if(arg1Found && arg2Found){
			
			//add the first part
			reqSeg = m.group(regExpGrpId1);
			addFeature(reqSeg, nfrCat, regExpGrpId1, sentID);
			
			//add the second part
			reqSeg = m2.group(regExpGrpId2);
			addFeature(reqSeg, nfrCat, regExpGrpId2, sentID);
			
		}		
	}
	
	/**
	 * Apply a set of phrase structural patterns to the text before and after an OR occurrence to extract optional sub-features.
	 * If both patterns are found, two sub-features are declared.
	 * @param nfrCat
	 * @param sentTokens
	 * @param tokIndx
	 * @param sentID
	 */
	private void detectOrSubFeatures(String nfrCat, String[] sentTokens, int tokIndx, int sentID){
		
		String seg1 = getSentSegment(0, sentTokens, tokIndx);
		String seg2 = getSentSegment(1, sentTokens, tokIndx);
		String keyTok = Pattern.quote(sentTokens[tokIndx]);
		
		// Up to two arbitrary tokens may sit between the left NP and "or".
		String npRegExpPre = "((\\S+_JJ_\\S+\\s)?(\\S+_NN\\d?_\\S+\\s\\S+_GE_\\S+\\s)?(\\S+_NN\\d?_\\S+\\s\\S+_I\\S_\\S+\\s)?(\\S+_JJ_\\S+\\s)?(\\S+_NN\\d?_\\S+\\s)+)(\\S+\\s+){0,2}" + keyTok + "$";
		
		//only noun phrase can appear after the OR token, optionally preceded by one token
		String npRegExpPost = "^" + keyTok + "(\\s\\S+){0,1}" + "((\\s\\S+_JJ_\\S+)?(\\s\\S+_NN\\d?_\\S+\\s\\S+_GE_\\S+)?(\\s\\S+_NN\\d?_\\S+\\s\\S+_I\\S_\\S+)?(\\s\\S+_JJ_\\S+)?(\\s\\S+_NN\\d?_\\S+)+)";

		int regExpGrpId1 = 1;
		// Group 1 is the optional token after "or", so the NP is group 2.
		int regExpGrpId2 = 2;
		
		boolean arg1Found = false, arg2Found = false;
		
		Pattern p = Pattern.compile(npRegExpPre);
		Matcher m = p.matcher(seg1);
		
		if(m.find()) arg1Found = true;
		
		//check for joint noun phrases after or
		Pattern p2 = Pattern.compile(npRegExpPost);
		Matcher m2 = p2.matcher(seg2);
		
		if(m2.find()) arg2Found = true;
		
		String reqSeg = "";
		
		//add each of the two extracted arguments as a feature
		if(arg1Found && arg2Found){
			
			reqSeg = m.group(regExpGrpId1);
			addFeature(reqSeg, nfrCat, regExpGrpId1, sentID);
			
			reqSeg = m2.group(regExpGrpId2);
			addFeature(reqSeg, nfrCat, regExpGrpId2, sentID);
			
		}
	
	} // end of core sub-features detection
	
	/**
	 * Add a new detected feature. Variant, mandatory and alternative features are added to the sub-features set;
	 * the other features are placed in the global non-functional features set. 
	 * @param reqSeg the string segment including the discovered feature
	 * @param regExpGrpId the regular expression grouping ID bound to the reqSeg
	 * @param nfr the type or category of requirement token
	 */
	private void addFeature(String reqSeg, String nfr, int regExpGrpId, int sentId)
	{
		
		// retrieve the feature tokens and strips their tags
		String featureTokens = reqSeg.replaceAll("\\S+_(\\S+)_\\S+_\\S+_\\S+", "$1").trim();
		
		//cancel adding if a feature with the same name already exists
		if(subFeatureKeys.contains(featureTokens)) return;
		
		feature = new Feature();
		
		// add full information to the feature
		feature.addSentenceId(""+sentId);
		
		// set feature name
		feature.setFeatureName(featureTokens);
		
		// set feature type
		feature.setType(nfr);
		
		// set the requirement reference
		feature.addRequirementReference(requirementId);
		
		// add the parent feature ID of the requirement where this sub-feature is found
		feature.addFeatureReference(parrentFeatureId);
		
		// set the description of the sub-feature's requirement 
		feature.setReqDescription(currentReqSentence);
	
		//check if the discovered features are variation points added to the vertical hierarchy
		//or they are global non-functional feature. The latter are added to another list  
		if(nfr.equals("variant") || nfr.equals("mandatory") || nfr.equals("alternative")){
			//add the feature
			subFeatures.add(feature);
			// add the feature name to a separate list to keep track of included features
			subFeatureKeys.add(featureTokens);
		} else { // non-functional requirements
			GlobalNFFeatures.add(feature);
		}
		
	}// end of addFeatures
	
	/**
	 * Returns a segment of the sentence tokens, relative to the provided splitPoint index.
	 * segFlag = 0 returns the tokens up to and including the split point, segFlag = 1 the tokens from the split point on,
	 * segFlag = 2 the tokens after the split point, and any other value the tokens starting two positions after the split point.
	 * The tokens of the sentence segement include also their tags.
	 * @param segFlag the flag that selects the segment to return
	 * @param tkArray the token array to segment
	 * @param splitPoint the index of the tokens that defines the segmentation point
	 * @return the segmentation of the token array
	 */
	private String getSentSegment(int segFlag, String[] tkArray, int splitPoint){

		StringBuffer sb = new StringBuffer();
		
		// Flag 0 includes the split token, so segments end with the keyword that the pre-NP
		// patterns anchor to with "$".
		if(segFlag == 0){// split flag
			
			// splitPoint must be below tkArray.length; flags 2 and other values give an empty
			// string when the range is past the end.
			for(int k = 0; k <= splitPoint; k++) sb.append(tkArray[k] + " ");
		
		} else if(segFlag == 1){
		//segmentation flag	
			for(int k = splitPoint; k < tkArray.length; k++) sb.append(tkArray[k] + " ");
		} else if (segFlag == 2){
			for(int k = splitPoint + 1; k < tkArray.length; k++) sb.append(tkArray[k] + " ");
		} else {
			for(int k = splitPoint + 2; k < tkArray.length; k++) sb.append(tkArray[k] + " ");
		}
		
		return sb.toString().trim();
	}
	
	/*
	 * Tagged forms of several pre-defined tokens.
	*/
	String COMMA = ",_,_PUNC_x_PUNC";
	String AND = "and_and_CC_x_Z5";
	String OR = "or_or_CC_x_Z5";
	String OF = "of_of_IO_x_Z5";
	String rBracket = ")_)_PUNC_x_PUNC";
	String fulStop = "._._PUNC_x_PUNC";

	/*
	*These two regular expression represent the two NP patterns that are used to identify features 
	** before and after the detected sub-feature pattern.
	*/
	String regexPostNP = "(((\\s\\S+_JJ_\\S+)|(\\s\\S+_MC_\\S+))?(\\s\\S+_NN\\d?_\\S+\\s\\S+_GE_\\S+)?(\\s\\S+_NN\\d?_\\S+)+)";
	/**
	 * The pre form puts the whitespace after each token so it can precede a keyword; the post form
	 * puts it before each token.
	 */
	String regexPreNP = "(((\\S+_JJ_\\S+\\s)|(\\S+_MC_\\S+\\s))?(\\S+_NN\\d?_\\S+\\s\\S+_GE_\\S+\\s)?(\\S+_NN\\d?_\\S+\\s)+)";
	
}

package lorrino.refinement.datamodel;

import java.util.ArrayList;
import java.util.List;

/**
 * A feature detected in a requirement: a sub-feature or a global non-functional feature,
 * with references to the sentences, requirements and parent features it comes from.
 *
 */
public class Feature {
	
	// the category of the feature (variant, mandatory, or the lexicon value of a non-functional feature)
	private String type;
	
	private String featureName;
	
	/**
	 * IDs of the sentences the feature was found in, as text, e.g. "1".
	 */
	private List<String> sentenceIds = new ArrayList<String>();
	
	/**
	 * IDs of the requirements the feature comes from.
	 */
	private List<String> requirementReferences = new ArrayList<String>();
	
	/**
	 * IDs of the parent features, such as the parent feature ID of the requirement.
	 */
	private List<String> featureReferences = new ArrayList<String>();
	
	// the plain sentence of the requirement the feature is found in
	private String reqDescription;
	
	public String getType() {
		return type;
	}
	
	public void setType(String type) {
		this.type = type;
	}
	
	public String getFeatureName() {
		return featureName;
	}
	
	public void setFeatureName(String featureName) {
		this.featureName = featureName;
	}
	
	/**
	 * Returns the list itself, not a copy, so changes made by callers alter this feature; the
	 * other list getters do the same.
	 */
	public List<String> getSentenceIds() {
		return sentenceIds;
	}
	
	public void addSentenceId(String sentenceId) {
		sentenceIds.add(sentenceId);
	}
	
	public List<String> getRequirementReferences() {
		return requirementReferences;
	}
	
	public void addRequirementReference(String requirementId) {
		requirementReferences.add(requirementId);
	}
	
	public List<String> getFeatureReferences() {
		return featureReferences;
	}
	
	public void addFeatureReference(String featureId) {
		featureReferences.add(featureId);
	}
	
	public String getReqDescription() {
		return reqDescription;
	}
	
	public void setReqDescription(String reqDescription) {
		this.reqDescription = reqDescription;
	}
	
}

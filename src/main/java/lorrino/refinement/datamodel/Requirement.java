package lorrino.refinement.datamodel;

import java.util.List;

/**
 * A requirement of a feature, made of one or more tagged sentences.
 *
 */
public class Requirement {
	
	private String id;
	
	// the ID of the feature this requirement belongs to
	private String parentFeatureID;
	
	// the sentences of the requirement, or null when none were given
	private List<Sentence> sentences;
	
	/**
	 * The list is stored as given, not copied, and may be null; the analysis then finds no
	 * features.
	 */
	public Requirement(String id, String parentFeatureID, List<Sentence> sentences){
		this.id = id;
		this.parentFeatureID = parentFeatureID;
		this.sentences = sentences;
	}
	
	public String getId() {
		return id;
	}
	
	public String getParentFeatureID() {
		return parentFeatureID;
	}
	
	public List<Sentence> getSentences() {
		return sentences;
	}
	
}

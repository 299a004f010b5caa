package lorrino.refinement.datamodel;

/**
 * A sentence of a requirement, held as its tagged tokens.
 *
 */
public class Sentence {
	
	// the ID of the sentence within its requirement
	private int id;
	
	// the tagged tokens of the sentence, separated by whitespace
	private String content;
	
	/**
	 * The ID turns up, as text, in the sentence IDs of the features found in this sentence.
	 */
	public Sentence(int id, String content){
		this.id = id;
		this.content = content;
	}
	
	public int getId() {
		return id;
	}
	
	public String getContent() {
		return content;
	}
	
}

package lorrino.refinement.util;

/**
 * Text processing helpers for tagged sentences.
 *
 */
public class TextProcessUtil {
	
	/**
	 * Returns the plain sentence of a tagged one: the word form (the part before the first "_")
	 * of each token, joined by single spaces.
	 * @param taggedSentence tokens of the form word_lemma_POS_x_SEMTAG, separated by whitespace
	 * @return the plain sentence
	 */
	public static String taggedToPlain(String taggedSentence){
		
		StringBuffer sb = new StringBuffer();
		
		// Trimming first keeps a leading space from giving an empty first token. E.g.
		// "Students_student_NN2_x_S2mf ._._PUNC_x_PUNC" gives "Students .".
		for(String tok : taggedSentence.trim().split("\\s+")){
			
			int n = tok.indexOf("_");
			
			// A token without "_" is kept whole.
			if(n >= 0) tok = tok.substring(0, n);
			
			sb.append(tok + " ");
		}
		
		return sb.toString().trim();
	}
	
}

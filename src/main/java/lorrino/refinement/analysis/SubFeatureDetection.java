package lorrino.refinement.analysis;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only runs the OR patterns; nothing is returned or recorded.
 */
public class SubFeatureDetection {
	
	
	/**
	 * Applies phrase structural patterns to the text before and after an OR occurrence.
	 * The match results are not used.
	 * @param nfrCat
	 * @param sentTokens
	 * @param tokIndx
	 * @param sentID
	 */
	private void detectOrSubFeatures(String nfrCat, String[] sentTokens, int tokIndx, int sentID){
		
		String seg1 = getSentSegment(0, sentTokens, tokIndx);
		String seg2 = getSentSegment(1, sentTokens, tokIndx);
		String keyTok = Pattern.quote(sentTokens[tokIndx]);
		
		// Possessive quantifiers stop backtracking inside the NP, and up to three tokens may sit
		// before "or".
		String npRegExpPre = "((\\S+_JJ_\\S+\\s)?+(\\S+_NN\\d?_\\S+\\s)++)(\\S+\\s+){0,3}?" + keyTok + "$";
		
		Pattern p = Pattern.compile(npRegExpPre);
		Matcher m = p.matcher(seg1);
		
		if(m.find()){
		}
		
		//only noun phrase can appear after the OR token
		p = Pattern.compile("^" + keyTok + "(\\s+\\S+){0,3}?((\\s\\S+_JJ_\\S+)?+(\\s+\\S+_NN\\d?_\\S+)++)");
		m = p.matcher(seg2);
		if(m.find()){
		}
		
	}
	
	
	
	private String getSentSegment(int segFlag, String[] tkArray, int splitPoint){

		StringBuffer sb = new StringBuffer();
		
		if(segFlag == 0){// split flag
			
			for(int k = 0; k <= splitPoint; k++) sb.append(tkArray[k] + " ");
		
		} else { //segmentation flag	
			
			// Any non-zero flag returns the tokens from the split point on, including the keyword.
			for(int k = splitPoint; k < tkArray.length; k++) sb.append(tkArray[k] + " ");
		}
		
		return sb.toString().trim();
	}
	
}

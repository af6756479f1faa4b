package com.syvotor.android.validation;

/**
 * Credit card Luhn check algorithm
 * 
 */
public class CardNumberValidator {

    /**
	 * 개요 : 함수를 개요 : luhn 알고리즘으로 카드 번호 유효성 검사
	 * 
	 * @param cardNum -
	 *            카드 번호 (숫자 16자리)
	 * @return 유효한 카드 번호이면 true
	 */
	public static boolean isValidCardNumber(String cardNum) {
	    // Stays false unless the checksum below passes.
	    boolean retVal = false;    // default
	    
	    // Check for zero card number.
	    if(!cardNum.equals("0000000000000000"))  // if not, then run algorithm.
	    {
	      int checkSumTotal = 0;
	      String numInString = "";
	      
	      // 숫자만 남기기 - 카드번호에 -가 들어 올수 있으므로
	      for (int i=0; i < cardNum.length(); i++)
	      {
	      	// Character.digit returns -1 for anything that is not a base-10 digit, so separators
	      	// such as '-' are dropped.
	      	Character c = new Character(cardNum.charAt(i));
	      	String s = c.toString();
	      	int digitValue = Character.digit(c, 10);
	      	if(digitValue>=0 && digitValue<=9)
	      		numInString += s;
	      }
	      
	      // Exactly 16 digits, not all zero, are required. The even length also keeps the paired
	      // index below from going negative.
	      if(numInString.length()!=16 || numInString.equals("0000000000000000"))
	    	  return false;     
	      
	      // take the odd digits, righ to left until end
	      for(int digitCounter = numInString.length()-1; digitCounter >=0; digitCounter--)
	      {
	        Character c = new Character(numInString.charAt(digitCounter));
	        String s = c.toString();
	        checkSumTotal += Integer.parseInt(s);
	          
	        // take even digits, right to left until end
	        digitCounter --;
	        c = new Character(numInString.charAt(digitCounter));
	        s = c.toString();
	        int nDigit = Integer.parseInt(s);
	 
	        // Double it and sum each digit separately
	        nDigit *=2;
	        // A doubled value above 9 adds its two digits, e.g. 7 -> 14 -> 1+4 = 5.
	        String hold = String.valueOf(nDigit);         
	          
	        // Add up digits in doubled number
	        for (int digitCounter2 = 0; digitCounter2 < hold.length(); digitCounter2++)
	        {
	          c = new Character(hold.charAt(digitCounter2));         
	          String digitText = c.toString();         
	          checkSumTotal += Integer.parseInt(digitText);
	        }            
	      }
	 
	      // Final calculation and test
	      if(checkSumTotal % 10 == 0)
	      {
	        retVal = true;
	      }
	    }
	    
	    return (retVal);
	  }

}

/*
 * Reports which scripts appear in a string as a short letter code: transform casts its input to
 * String and findWritingType looks up the Unicode block of each char, sets one flag per recognised
 * block and builds the result from the flags.
 */
package gus05.entity.gus.japanese.findwritingtype2;

import gus05.framework.core.Entity;
import gus05.framework.features.Transform;

import java.lang.Character.UnicodeBlock;

public class FindWritingType2 implements Entity , Transform
{		
	public String getName() 
	{
		return "gus.japanese.findwritingtype2";
	}
	public String getCreationDate() 
	{
		return "2006.10.16";
	}
	private String charType(char c) 
	{
		UnicodeBlock block = UnicodeBlock.of(c);
		return block.toString();
	}
	
	public Object transform(Object input) throws Exception
	{
		return findWritingType(((String)input));
	}	

	/*
	 * Returns the writing types found in exp:
	 * a ideographic, b hiragana, c katakana, d latin, e CJK punctuation
	 */
	private String findWritingType(String exp)
	{
		boolean ideographic,hiragana,katakana,punct,latin;
		ideographic = hiragana = katakana = punct = latin = false;
		
		for(int i=0;i<exp.length();i++)
		{
			String cat = charType(exp.charAt(i));
			
			// chars in any other block leave no trace, and an empty string gives an empty result;
			// each char is looked up alone, so a surrogate half falls in a surrogate block, not an
			// ideograph block.
			if(cat.equals("CJK_UNIFIED_IDEOGRAPHS"))
				ideographic = true;

			if(cat.equals("CJK_SYMBOLS_AND_PUNCTUATION"))
				punct = true;
			
			if(cat.equals("BASIC_LATIN"))
				latin = true;
			
			if(cat.equals("HIRAGANA"))
				hiragana = true;
			
			if(cat.equals("KATAKANA"))
				katakana = true;
		}
		
		// Letters follow the flag order, not the order of first appearance, so kana followed by
		// kanji still gives "ab".
		StringBuffer result = new StringBuffer();
		if(ideographic) result.append("a");
		if(hiragana) result.append("b");
		if(katakana) result.append("c");
		if(latin) result.append("d");
		if(punct) result.append("e");
		
		return result.toString();
	}
}

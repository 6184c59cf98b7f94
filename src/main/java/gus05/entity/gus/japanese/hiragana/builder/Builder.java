package gus05.entity.gus.japanese.hiragana.builder;

import gus05.framework.core.Entity;
import gus05.framework.features.Transform;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns lower-case latin (romaji) into hiragana, syllable by syllable. Letters that make no
 * syllable yet stay as they are.
 */
public class Builder implements Entity, Transform
{
	/**
	 * Syllable -> code point, from the constants of a CodePoints class: each constant's name in
	 * lower case is its syllable ("ka", "shi", "ya_small"...).
	 */
	private Map kana = new HashMap();
	/**
	 * Code point of the syllabic n. It is kept out of the map so that a lone n never matches a
	 * syllable on its own.
	 */
	private int n;

	public String getName()
	{
		return "gus.japanese.hiragana.builder";
	}
	public String getCreationDate()
	{
		return "2026.12.12";
	}

	public Builder() throws Exception
	{
		this(CodePoints_hiragana.class);
	}

	/**
	 * Reads every public field of codePoints as a static int. Any public field that is not a
	 * static int makes getInt throw.
	 */
	protected Builder(Class codePoints) throws Exception
	{
		Field[] fields = codePoints.getFields();
		for(int i=0;i<fields.length;i++)
			kana.put(fields[i].getName().toLowerCase(), fields[i].getInt(null));

		// a lone n may still start a syllable, so it is only turned to N by the rules of next()
		n = (Integer)kana.remove("n");
		// If there is no POINT constant, "." maps to null, and next() then keeps the dot as it is.
		kana.put(".", kana.get("point"));
		kana.put("-", kana.get("line"));
	}

	public Object transform(Object input) throws Exception
	{
		// The input must be a String; anything else throws ClassCastException.
		String s = (String)input;
		StringBuffer result = new StringBuffer();
		int i = 0;
		// next() always returns at least 1, so this loop always ends.
		while(i<s.length())
			i += next(s, i, result);
		return result.toString();
	}

	/*
	 * Appends the kana of the syllable starting at i and returns how many letters it took.
	 */
	private int next(String s, int i, StringBuffer result)
	{
		char c = s.charAt(i);
		// d is 0 at the end of the input, so a final n is kept as a latin letter ("shinbun" gives
		// "しんぶn").
		char d = i+1<s.length() ? s.charAt(i+1) : 0;

		// nn, or n before a consonant other than y
		if(c=='n' && d!=0 && !isVowel(d) && d!='y')
		{
			result.appendCodePoint(n);
			// "nn" uses both letters, so "honn" gives "ほん".
			return d=='n' ? 2 : 1;
		}

		// doubled consonant: small tsu, then the consonant starts the next syllable
		if(c==d && Character.isLetter(c) && !isVowel(c) && c!='n')
			return append(result, "tsu_small", 1);

		// ky, sh, ch, j... before a, u or o: i-row kana then small ya, yu or yo
		for(int l=2;l>0;l--)
		{
			// At least one letter must follow the consonant.
			if(i+l>=s.length()) continue;
			String consonant = s.substring(i, i+l);
			if(!kana.containsKey(consonant+"i")) continue;
			int j = i+l;
			// After a y, the y is skipped. Without a y, only consonants that have no a-syllable
			// (like "sh" in "sha") go straight on to the vowel.
			if(s.charAt(j)=='y') j++;
			else if(kana.containsKey(consonant+"a")) continue;
			// "kyou" becomes き plus yo_small using 3 letters, then う. "ny" at the end has no
			// vowel, so it falls through.
			if(j<s.length() && "auo".indexOf(s.charAt(j))>=0)
			{
				append(result, consonant+"i", 0);
				return append(result, "y"+s.charAt(j)+"_small", j+1-i);
			}
		}

		// The longest match wins, up to 3 letters ("tsu" before "t").
		for(int l=3;l>0;l--)
			if(i+l<=s.length() && kana.get(s.substring(i, i+l))!=null)
				return append(result, s.substring(i, i+l), l);

		// Letters with no syllable, including upper case, are kept.
		result.append(c);
		return 1;
	}

	private int append(StringBuffer result, String syllable, int length)
	{
		// The syllable must be a key. A missing one makes the unboxing throw NullPointerException.
		result.appendCodePoint((Integer)kana.get(syllable));
		return length;
	}

	private boolean isVowel(char c)
	{
		return "aiueo".indexOf(c)>=0;
	}
}

package gus05.entity.gus.japanese.katakana.builder;

/**
 * Turns lower-case latin (romaji) into katakana by the hiragana builder's rules, with the code
 * points of CodePoints_katakana; "-" gives LINE.
 */
public class Builder extends gus05.entity.gus.japanese.hiragana.builder.Builder
{
	public String getName()
	{
		return "gus.japanese.katakana.builder";
	}

	public Builder() throws Exception
	{
		// Same rules, but CodePoints_katakana needs constants with the same names.
		super(CodePoints_katakana.class);
	}
}

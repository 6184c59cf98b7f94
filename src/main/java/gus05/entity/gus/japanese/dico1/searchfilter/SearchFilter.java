/*
 * Builds a row filter from a query of the form type#exp. transform splits the query, asks the
 * writing-type service obtained in the constructor which scripts exp uses, and picks one of
 * eighteen inner Filter classes by match kind and by column. Each filter keeps the expression or
 * its compiled pattern and, on every call, splits a tab-separated row and tests just one of its
 * first three columns. Column 0 is chosen when exp holds ideographs, column 2 when it holds basic
 * Latin, and column 1 otherwise. For the two regexp kinds, a 1:, 2: or 3: prefix overrides that
 * choice, and an unknown type yields null.
 */
package gus05.entity.gus.japanese.dico1.searchfilter;

import gus05.framework.core.Entity;
import gus05.framework.core.Outside;
import gus05.framework.core.Service;
import gus05.framework.features.Filter;
import gus05.framework.features.Transform;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchFilter implements Entity , Transform
{		
	// filter
	public static final String EQUALS="equals";						// data[0,1,2] equals expression? 
	public static final String CONTAINS="contains";					// data[0,1,2] contains expression? 
	public static final String STARTSWITH="starts with";			// data[0,1,2] starts with expression?
	public static final String ENDSWITH="ends with";				// data[0,1,2] ends with expression?
	/**
	 * REGEXP filters use find, so a match anywhere in the column counts; REGEXP2 filters use
	 * matches, so the whole column must match.
	 */
	public static final String REGEXP="regexp";						// data[0,1,2] matches <something> expression regexp (dotall)?
	public static final String REGEXP2="regexp2";					// data[0,1,2] full matches regexp (dotall)expression ?
	
	// service finding writing type
	private Service findWritingType;
	
	@Override
	public String getName() 
	{
		return "gus.japanese.dico1.searchfilter";
	}
	@Override
	public String getCreationDate() 
	{
		return "2006.10.16";
	}
   

	public SearchFilter() throws Exception
	{
		// The requested name is the one FindWritingType2.getName returns, whose transform yields
		// the letter string tested in transform; if the lookup throws, construction fails with it.
		findWritingType = Outside.service(this,"gus.japanese.findwritingtype2");
	}
	
	/*
	 * Input is type#exp. The column searched depends on the writing type of exp:
	 * column 0 if it contains ideographs, column 2 if it contains latin, column 1 otherwise.
	 */
	public Object transform(Object input) throws Exception
	{
		// type#exp
		String parts[] = ((String)input).split("#");
		// The type part is compared exactly with the constants, so case and spacing must match,
		// e.g. "starts with" needs its space; only the first two #-separated pieces are read, so
		// text after a second # is not part of the expression.
		String type = parts[0];
		String exp = parts[1];
		
		// wt holds one letter per script found, in the order a, b, c, d, e: ideographs with
		// hiragana give "ab" and search column 0, a plain Latin word gives "d" and searches column
		// 2, all-hiragana gives "b" and falls to column 1.
		String wt = (String)findWritingType.transform(exp);	
		
		if(type.equals(EQUALS))
		{
			// "a" is tested before "d", so an expression mixing ideographs and Latin letters
			// searches column 0, not column 2; the same order holds in every branch below.
			if(wt.contains("a"))
				return new EqualsFilter_part1(exp);
			
			else if(wt.contains("d"))
				return new EqualsFilter_part3(exp);
			
			else
				return new EqualsFilter_part2(exp);
		}
			
		else if(type.equals(CONTAINS))
		{
			if(wt.contains("a"))
				return new ContainsFilter_part1(exp);
			
			else if(wt.contains("d"))
				return new ContainsFilter_part3(exp);
			
			else
				return new ContainsFilter_part2(exp);
		}

		else if(type.equals(STARTSWITH))
		{
			if(wt.contains("a"))
				return new StartsWithFilter_part1(exp);
			
			else if(wt.contains("d"))
				return new StartsWithFilter_part3(exp);
			
			else
				return new StartsWithFilter_part2(exp);
		}
		
		else if(type.equals(ENDSWITH))
		{
			if(wt.contains("a"))
				return new EndsWithFilter_part1(exp);
			
			else if(wt.contains("d"))
				return new EndsWithFilter_part3(exp);
			
			else
				return new EndsWithFilter_part2(exp);
		}
	
		else if(type.equals(REGEXP))
		{
			// one can force the searched column by putting 1: or 2: or 3: before expression
			if(exp.startsWith("1:"))
			{
				// The prefix number is one more than the column index (1: column 0, 2: column 1,
				// 3: column 2), and the two prefix characters are cut off before compiling, so
				// "2:^ka" compiles "^ka" against column 1.
				return new RegexpFilter_part1(exp.substring(2));
			}
			
			else if(exp.startsWith("2:"))
			{
				return new RegexpFilter_part2(exp.substring(2));
			}
			
			else if(exp.startsWith("3:"))
			{
				return new RegexpFilter_part3(exp.substring(2));
			}
			
			else
			{
				// automatic detection
				if(wt.contains("a"))
					return new RegexpFilter_part1(exp);
				
				else if(wt.contains("d"))
					return new RegexpFilter_part3(exp);
				
				else
					return new RegexpFilter_part2(exp);
			}
				
		}
		
		else if(type.equals(REGEXP2))
		{
			// Same prefix rule as for REGEXP; only the filter built differs, requiring the whole
			// column to match.
			if(exp.startsWith("1:"))
			{
				return new Regexp2Filter_part1(exp.substring(2));
			}
			
			else if(exp.startsWith("2:"))
			{
				return new Regexp2Filter_part2(exp.substring(2));
			}
			
			else if(exp.startsWith("3:"))
			{
				return new Regexp2Filter_part3(exp.substring(2));
			}
			else
			{
				// automatic detection
				if(wt.contains("a"))
					return new Regexp2Filter_part1(exp);
				
				else if(wt.contains("d"))
					return new Regexp2Filter_part3(exp);
				
				else
					return new Regexp2Filter_part2(exp);
			}
		}
		else
			return null;
	}	
	
	
	private class RegexpFilter_part1 implements Filter
	{
		private Pattern pattern;
		
	    public RegexpFilter_part1(String exp)
	    {
			// Compiled once per filter so each row only runs a matcher; DOTALL lets . also match
			// line terminators, and an invalid expression throws PatternSyntaxException here and
			// so out of transform.
			pattern = Pattern.compile(exp,Pattern.DOTALL);
		}

		public boolean filter(Object o) throws Exception 		
		{
			// split drops trailing empty strings, so column 0 always exists, but reading column 1
			// or 2 needs non-empty text at or after that column in the row.
			String columns[] = ((String)o).split("\t");
			Matcher matcher = pattern.matcher(columns[0]);
			
			// find accepts a match anywhere in column 0, so pattern "ka" accepts "akai".
			return matcher.find();
		}
	}
	
	private class Regexp2Filter_part1 implements Filter
	{
		private Pattern pattern;
		
	    public Regexp2Filter_part1(String exp)
	    {
			pattern = Pattern.compile(exp,Pattern.DOTALL);
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			Matcher matcher = pattern.matcher(columns[0]);
			
			// matches needs the whole column, so pattern "ka" rejects "akai" while "a.*" accepts
			// it.
			return matcher.matches();
		}
	}	

	private class EqualsFilter_part1 implements Filter
	{
		private String exp;
		
	    public EqualsFilter_part1(String exp)
	    {
	    	this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			// Exact, case-sensitive comparison of the whole of column 0.
			return columns[0].equals(exp);
		}
	}
	
	private class ContainsFilter_part1 implements Filter
	{
		private String exp;
		
	    public ContainsFilter_part1(String exp)
	    {
			this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			return columns[0].contains(exp);
		}
	}
	
	private class StartsWithFilter_part1 implements Filter
	{
		private String exp;
		
	    public StartsWithFilter_part1(String exp)
	    {
			this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			return columns[0].startsWith(exp);
		}
	}
	
	private class EndsWithFilter_part1 implements Filter
	{
		private String exp;
		
	    public EndsWithFilter_part1(String exp)
	    {
			this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			return columns[0].endsWith(exp);
		}
	}

	/**
	 * Same tests as the column 0 filters above, applied to column 1.
	 */
	private class RegexpFilter_part2 implements Filter
	{
		private Pattern pattern;
		
	    public RegexpFilter_part2(String exp)
	    {
			pattern = Pattern.compile(exp,Pattern.DOTALL);
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			Matcher matcher = pattern.matcher(columns[1]);
			
			return matcher.find();
		}
	}
	
	private class Regexp2Filter_part2 implements Filter
	{
		private Pattern pattern;
		
	    public Regexp2Filter_part2(String exp)
	    {
			pattern = Pattern.compile(exp,Pattern.DOTALL);
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			Matcher matcher = pattern.matcher(columns[1]);
			
			return matcher.matches();
		}
	}
	
	private class EqualsFilter_part2 implements Filter
	{
		private String exp;
		
	    public EqualsFilter_part2(String exp)
	    {
	    	this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			return columns[1].equals(exp);
		}
	}
	
	private class ContainsFilter_part2 implements Filter
	{
		private String exp;
		
	    public ContainsFilter_part2(String exp)
	    {
			this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			return columns[1].contains(exp);
		}
	}
	
	private class StartsWithFilter_part2 implements Filter
	{
		private String exp;
		
	    public StartsWithFilter_part2(String exp)
	    {
			this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			return columns[1].startsWith(exp);
		}
	}
	
	private class EndsWithFilter_part2 implements Filter
	{
		private String exp;
		
	    public EndsWithFilter_part2(String exp)
	    {
			this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			return columns[1].endsWith(exp);
		}
	}
	

	/**
	 * Same regexp tests applied to column 2; the equals, starts-with and ends-with filters below
	 * instead treat this column as slash-delimited entries.
	 */
	private class RegexpFilter_part3 implements Filter
	{
		private Pattern pattern;
		
	    public RegexpFilter_part3(String exp)
	    {
			pattern = Pattern.compile(exp,Pattern.DOTALL);
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			Matcher matcher = pattern.matcher(columns[2]);
			
			return matcher.find();
		}
	}
	
	private class Regexp2Filter_part3 implements Filter
	{
		private Pattern pattern;
		
	    public Regexp2Filter_part3(String exp)
	    {
			pattern = Pattern.compile(exp,Pattern.DOTALL);
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			Matcher matcher = pattern.matcher(columns[2]);
			
			return matcher.matches();
		}
	}
	
	private class EqualsFilter_part3 implements Filter
	{
		private String exp;
		
	    public EqualsFilter_part3(String exp)
	    {
	    	this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			// Equality means some entry equals exp exactly: with column "/to eat/to live/", exp
			// "to eat" matches through "/to eat/" but "eat" does not; an entry is found only when
			// slashes bound it on both sides.
			return columns[2].contains("/"+exp+"/");
		}
	}
	
	private class ContainsFilter_part3 implements Filter
	{
		private String exp;
		
	    public ContainsFilter_part3(String exp)
	    {
			this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			// A plain substring test over the whole column, so a hit may span entries, e.g.
			// "eat/to" matches "/to eat/to live/".
			return columns[2].contains(exp);
		}
	}
	
	private class StartsWithFilter_part3 implements Filter
	{
		private String exp;
		
	    public StartsWithFilter_part3(String exp)
	    {
			this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			// Accepts any entry beginning with exp: "to" finds "/to eat/"; an entry without a
			// slash before it is not found.
			return columns[2].contains("/"+exp);
		}
	}
	
	private class EndsWithFilter_part3 implements Filter
	{
		private String exp;
		
	    public EndsWithFilter_part3(String exp)
	    {
			this.exp = exp;
		}

		public boolean filter(Object o) throws Exception 		
		{
			String columns[] = ((String)o).split("\t");
			
			// Accepts any entry ending with exp: "live" finds "/to live/"; an entry without a
			// slash after it is not found.
			return columns[2].contains(exp+"/");
		}
	}
}

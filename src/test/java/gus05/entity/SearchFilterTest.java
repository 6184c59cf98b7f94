/*
 * Tests the writing-type service and the dictionary search filter on three tab-separated rows: a
 * first column, its kana, and meanings bounded by slashes. A request is type#text, and the filter
 * picks the column from the writing type of the text unless a column prefix n: names it.
 */
package gus05.entity;

import static org.junit.Assert.*;

import gus05.framework.core.Outside;
import gus05.framework.core.Service;
import gus05.framework.features.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SearchFilterTest {
	private static final String[] ROWS={"猫\tねこ\t/cat/", "犬\tいぬ\t/dog/hound/", "子犬\tこいぬ\t/puppy/"};

	@Test
	public void writingType() throws Exception {
		Service writingType=Outside.service(this, "gus.japanese.findwritingtype2");
		assertEquals("ad", writingType.transform("漢字abc"));
		assertEquals("bce", writingType.transform("ひらがなカタカナ。"));
		assertEquals("", writingType.transform(""));
	}

	@Test
	public void eachTypeSearchesTheColumnOfItsWritingType() throws Exception {
		// 犬 makes contains search the first column, which keeps both rows that hold it.
		assertEquals(Arrays.asList(1, 2), kept("contains#犬"));
		// Meanings are compared one by one between slashes: dog equals one meaning of /dog/hound/,
		// and hound ends with ound.
		assertEquals(Arrays.asList(1), kept("equals#dog"));
		assertEquals(Arrays.asList(1), kept("starts with#い"));
		assertEquals(Arrays.asList(1), kept("ends with#ound"));
		assertEquals(Arrays.asList(0), kept("regexp#c.t"));
	}

	@Test
	public void regexpPrefixForcesTheColumn() throws Exception {
		// Column numbers start at 1. Here 3 is the meanings, 2 the kana, and 1 the first column,
		// where .. keeps only 子犬.
		assertEquals(Arrays.asList(0), kept("regexp#3:^/c"));
		assertEquals(Arrays.asList(2), kept("regexp2#2:こ.*"));
		assertEquals(Arrays.asList(2), kept("regexp2#1:.."));
	}

	@Test
	public void unknownTypeGivesNullAndMissingSharpThrows() throws Exception {
		Service searchFilter=Outside.service(this, "gus.japanese.dico1.searchfilter");
		// An unknown type gives no filter at all, and text without # fails when the part after #
		// is read.
		assertNull(searchFilter.transform("unknown#x"));
		try {
			searchFilter.transform("equals");
			fail();
		} catch (ArrayIndexOutOfBoundsException e) {
		}
	}

	private List kept(String request) throws Exception {
		Filter filter=(Filter)Outside.service(this, "gus.japanese.dico1.searchfilter").transform(request);
		List kept=new ArrayList();
		for (int i=0; i<ROWS.length; i++)
			if (filter.filter(ROWS[i])) kept.add(i);
		return kept;
	}
}

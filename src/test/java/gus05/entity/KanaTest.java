/*
 * Tests the hiragana and katakana builders on sample romaji. It also tests the typing holder
 * service, which, once executed on a text field, replaces typed romaji by kana as the keys arrive
 * and stops when executed again.
 */
package gus05.entity;

import static org.junit.Assert.*;

import gus05.framework.core.Outside;
import gus05.framework.core.Service;
import gus05.framework.features.Execute;

import java.awt.event.ActionEvent;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultEditorKit;

import org.junit.Test;

public class KanaTest {
	@Test
	public void hiraganaBuilder() throws Exception {
		Service builder=Outside.service(this, "gus.japanese.hiragana.builder");
		assertEquals("かんじ", builder.transform("kanji"));
		// After ho, the pair nn makes one ん and takes both letters.
		assertEquals("ほん", builder.transform("honn"));
		// The n before b becomes ん. The final n has nothing after it and n alone is no syllable,
		// so it stays latin.
		assertEquals("しんぶn", builder.transform("shinbun"));
		// The doubled t gives a small tsu, then te.
		assertEquals("きって", builder.transform("kitte"));
		// ky before o gives ki with a small yo, then u.
		assertEquals("きょう", builder.transform("kyou"));
		assertEquals("しゃ", builder.transform("sha"));
		assertEquals("k", builder.transform("k"));
		// The y finds no vowel after it, and a lone n makes no syllable, so both letters stay as
		// typed.
		assertEquals("ny", builder.transform("ny"));
		// In hiragana the - stays as typed, while . becomes 。.
		assertEquals("あ-。", builder.transform("a-."));
	}

	@Test
	public void katakanaBuilder() throws Exception {
		Service builder=Outside.service(this, "gus.japanese.katakana.builder");
		assertEquals("カタカナ", builder.transform("katakana"));
		assertEquals("ー", builder.transform("-"));
	}

	@Test
	public void typingHolderTurnsTypedRomajiToKanaUntilStopped() throws Exception {
		JTextField field=new JTextField();
		Execute holder=activate(field);

		// Lower-case runs become hiragana and upper-case runs become katakana, while K followed by
		// a lower-case a stays latin.
		type(field, "kanjiKATAKANAkittehonn-Ka");
		assertEquals("かんじカタカナきってほんーKa", field.getText());

		// Executing the holder a second time stops it, so the ka typed afterwards stays latin.
		SwingUtilities.invokeAndWait(() -> execute(holder));
		type(field, "ka");
		assertEquals("かんじカタカナきってほんーKaka", field.getText());
	}

	@Test
	public void backspaceBeforeTheReplacementRunsKeepsTheHolderWorking() throws Exception {
		JTextField field=new JTextField();
		activate(field);

		// "a" schedules the replacement of "ka"; the backspace comes before it runs
		type(field, "k");
		SwingUtilities.invokeAndWait(() -> {
			field.replaceSelection("a");
			field.getActionMap().get(DefaultEditorKit.deletePrevCharAction).actionPerformed(new ActionEvent(field, 0, null));
		});
		// The holder must still work after the backspace, so the ki typed next becomes き alone.
		type(field, "i");
		assertEquals("き", field.getText());
	}

	private Execute activate(JTextField field) throws Exception {
		Execute holder=(Execute)Outside.service(this, "gus.japanese.typingholder").transform(field);
		// The holder is started on the event thread, where Swing text components expect to be
		// changed.
		SwingUtilities.invokeAndWait(() -> execute(holder));
		return holder;
	}

	private static void execute(Execute holder) {
		try {
			holder.execute();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	// key by key, each on the event thread after the replacement that the key before scheduled
	private static void type(JTextField field, String keys) throws Exception {
		for (char key : keys.toCharArray())
			SwingUtilities.invokeAndWait(() -> field.replaceSelection(String.valueOf(key)));
		// An empty task queued last waits until the replacement scheduled by the final key has
		// run.
		SwingUtilities.invokeAndWait(() -> {});
	}
}

/*
 * Pins TranslateCH down by example. getText strips markup, dollar signs, line breaks and leading
 * spaces, then looks for an exact match. Digit phrases are translated around their number, and the
 * helpers classify characters.
 */
package com.game.ch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TranslateCHTest {

    @Test
    public void getTextTranslatesStrippedTextByExactMatch() {
        assertEquals("<sprite name=\"coin\"> Lava", TranslateCH.getText("<sprite name=\"coin\"> Lava"));
        assertEquals("加载中...", TranslateCH.getText("Loading..."));
        // A match can translate to an empty string.
        assertEquals("", TranslateCH.getText("Ver 1.0.2"));
        // The tag, dollar sign and line break are removed, so La\nva matches Lava.
        assertEquals("熔岩", TranslateCH.getText("<color=red>$La\nva</color>"));
        assertEquals("已装备", TranslateCH.getText("    Equipped"));
        // With no match, the stripped text is returned, without its tags or dollar sign.
        assertEquals("Hello there", TranslateCH.getText("<b>Hello $there</b>"));
    }

    @Test
    public void numberPhrasesTranslateAroundTheirDigits() {
        // The digit is carried from the English phrase into the translation.
        assertEquals("通过第3关解锁。", TranslateCH.getText("Complete Campaign Level 3 to unlock"));
        assertEquals("等级12", TranslateCH.getText("<b>Lv.12</b>"));
        // An unmatched phrase comes back unchanged, percent sign included.
        assertEquals("Slow 30% Kill Enemy", TranslateCH.replaceHasNumber("Slow 30% Kill Enemy"));
        assertEquals("Win 3 games", TranslateCH.getText("Win 3 games"));
    }

    @Test
    public void characterClassHelpers() {
        // True for any string that contains a digit.
        assertTrue(TranslateCH.isNumber("Lv.5"));
        assertFalse(TranslateCH.isNumber("Lava"));
        // Tags and Latin letters are dropped; spaces, digits and the punctuation shown are kept.
        assertEquals(" 5", TranslateCH.removeEn("<b>Hi 5</b>"));
        assertEquals(" [5]_^", TranslateCH.removeEn("Hi [5]_^"));
        // True when there are no Latin letters, or when there is a Chinese character even beside
        // Latin ones.
        assertTrue(TranslateCH.isCNChar("5 %"));
        assertTrue(TranslateCH.isCNChar("[5]_`\\"));
        assertFalse(TranslateCH.isCNChar("Hi 5"));
        assertTrue(TranslateCH.isCNChar("Hi 你好"));
    }
}

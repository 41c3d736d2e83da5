/*
 * Plain JUnit tests of the input checks and amount formatting in TextUtilsFormat. The phone and
 * amount checks read their pattern or minimum from the UserSession singleton, which setUp fills
 * and tearDown discards.
 */
package adria.com.standardv3.utils;

import adria.com.standardv3.models.UserSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class TextUtilsFormatTest {

    @Before
    public void setUp() {
        // A phone passes with a leading 0, 00212 or +212, then a digit from 1 to 9, then eight
        // digits. 0612345678 is 0, 6 and eight digits, while 06123 is too short.
        UserSession.getInstance().setPhoneRegex("^(0|00212|\\+212){1}[1-9]{1}\\d{8}$");
        UserSession.getInstance().setAmountRegex("^(0\\,[0-9]+|[0-9]+(\\,[0-9]+)?)$");
        UserSession.getInstance().setAmountMin(10);
    }

    @After
    public void tearDown() {
        // Clearing the singleton keeps these patterns and the minimum from leaking into other
        // tests.
        UserSession.instance = null;
    }

    @Test
    public void phoneMustMatchTheSessionPattern() {
        assertTrue(TextUtilsFormat.regexPhone("0612345678"));
        assertFalse(TextUtilsFormat.regexPhone("06123"));
    }

    @Test
    public void amountMustMatchTheSessionPattern() {
        assertTrue(TextUtilsFormat.regexAmount("150,50"));
        assertFalse(TextUtilsFormat.regexAmount("15a"));
    }

    @Test
    public void amountBelowTheSessionMinimumIsFlagged() {
        assertTrue(TextUtilsFormat.isAmountMin("9,99"));
        assertFalse(TextUtilsFormat.isAmountMin("10"));
    }

    @Test
    public void confirmationMustEqualThePassword() {
        assertTrue(TextUtilsFormat.isPasswordMatching("Secret12", "Secret12"));
        assertFalse(TextUtilsFormat.isPasswordMatching("Secret12", "Secret13"));
    }

    @Test
    public void emailMustHaveAUserAndADomain() {
        assertTrue(TextUtilsFormat.validateEmail("client@bank.ma"));
        assertFalse(TextUtilsFormat.validateEmail("client@bank"));
    }

    @Test
    public void amountsAreShownWithADecimalCommaAndReadBackAsWholeUnits() {
        assertEquals("1 500,50", TextUtilsFormat.formatAmountForDisplay("1500.5"));
        assertEquals("12,50", TextUtilsFormat.replaceToAmount("12.5"));
        assertEquals(1500L, TextUtilsFormat.convertStringAmountToLong("1 500,00"));
        // Reading an amount back keeps whole units only: 15230.50 gives 15230, and 1 500,00 gives
        // 1500.
        assertEquals(15230L, TextUtilsFormat.convertStringAmountToLong("15230.50"));
    }
}

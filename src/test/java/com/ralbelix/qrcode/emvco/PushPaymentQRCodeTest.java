/*
 * Checks that ParserEMV refuses a static merchant payload built by PushPaymentBuilder once one
 * character in it changes, and that the refusal names tag 63.
 */
package com.ralbelix.qrcode.emvco;

import com.ralbelix.qrcode.emvco.data.PushPaymentDataEMV;
import com.ralbelix.qrcode.emvco.exceptions.InvalidTagValueException;
import com.ralbelix.qrcode.emvco.parser.ParserEMV;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

public class PushPaymentQRCodeTest {

    private static String merchantPayload() throws Exception {
        return new PushPaymentBuilder()
                .withQRType(PushPaymentBuilder.QRType.PAYMENT)
                .withQREncryptionFormat(PushPaymentBuilder.QREncryptionFormat.NON)
                .withStaticQR()
                .setPhone("0612345678")
                .setMerchantName("Epicerie Atlas")
                .setMerchantCity("Rabat")
                .setMcc("5411")
                .generateQRCodeString();
    }

    @Test
    public void payloadWithOneCharacterChangedIsRefusedForItsCrc() throws Exception {
        // Swapping one letter of the city keeps every length intact, so parsing can only fail on
        // the checksum no longer matching the data.
        String payload = merchantPayload().replace("Rabat", "Rabas");
        try {
            ParserEMV.parse(payload);
            // Reached only if parse accepts the altered payload.
            fail("a payload whose CRC does not match must be refused");
        } catch (InvalidTagValueException e) {
            // Tag 63 carries the CRC in EMV QR payloads; any other tag here would mean the change
            // was caught by a different check.
            assertEquals("63", e.getTag().getTag());
        }
    }
}

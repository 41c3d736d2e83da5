package unnamed;

import com.ralbelix.qrcode.emvco.tags.ITag;

/**
 * One record read from an EMV QR code payload: its tag (null for an unknown id), its declared
 * length and its value.
 */
public class TagEntry {

    private final ITag tag;
    private final int length;
    private final String value;

    public TagEntry(ITag tag, int length, String value) {
        this.tag = tag;
        this.length = length;
        this.value = value;
    }

    public ITag getTag() {
        return tag;
    }

    public String getValue() {
        return value;
    }
}

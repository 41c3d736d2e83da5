package com.ralbelix.qrcode.emvco.utils;

import com.ralbelix.qrcode.emvco.exceptions.UnknownTagException;
import com.ralbelix.qrcode.emvco.tags.ITag;

/**
 * Tool to be able to use {@link ITag}s with enums.
 */
public class ITagEnumUtil {

    /**
     * Retrieved the correct tag according to its given tag string.
     *
     * @param tagValue string value of the tag
     * @param tagClass an implementation of {@link ITag} used through enums
     * @param <T> an implementation of {@link ITag}
     * @return the tag if found from the given tag string.
     * @throws UnknownTagException when the given tag string is not found within the {@link ITag} implementation.
     */
    public static <T extends ITag> T getTag(final String tagValue, final Class<T> tagClass)
            throws UnknownTagException {

        // getEnumConstants returns null when tagClass is not an enum, so a non-enum ITag
        // implementation fails here with a NullPointerException rather than UnknownTagException.
        for (T tag : tagClass.getEnumConstants()) {
            if (tag.getTag().equals(tagValue)) {
                return tag;
            }
        }

        // Reached when no constant's tag string equals tagValue, including when tagValue is null.
        throw new UnknownTagException(tagValue);
    }
}

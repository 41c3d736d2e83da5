package com.ralbelix.qrcode.emvco.data;

import com.ralbelix.qrcode.emvco.exceptions.FormatException;
import com.ralbelix.qrcode.emvco.exceptions.InvalidTagValueException;
import com.ralbelix.qrcode.emvco.exceptions.MissingTagException;
import com.ralbelix.qrcode.emvco.tags.ITag;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

/**
 * EMV Data model. Holds the values of the tags of one tag enum.
 */
public abstract class AbstractDataModelEMV<T extends ITag> implements Serializable
  {
    /**
     * Keyed by tag constant; a key is only present with a non-null value, since setValue drops
     * nulls, so hasValue and a null check from getValue agree.
     */
    public HashMap<T, Serializable> tagsDataMap = new HashMap<T, Serializable>();

    /**
     * All constants of the tag enum in declaration order; every loop below walks this array, so
     * output order follows the enum, not the order values were set.
     */
    public T[]                      tags;

    /**
     * Creates a data model over the constants of the given tag enum.
     * 
     * @param classRef
     *            tag enum class
     */
    public AbstractDataModelEMV(final Class<T> classRef)
      {
        // Fails with NullPointerException if classRef is not an enum, because getEnumConstants
        // then returns null and the loops would have nothing to walk.
        tags = classRef.getEnumConstants();
      }

    /**
     * Dumps the stored values as "{TAG=value, ...}", nested models included.
     */
    public String dumpData()
      {
        List<String> l = new LinkedList<String>();
        for (final T t : tags)
          {
            Serializable value = tagsDataMap.get(t);
            if (value != null)
              {
                String s;
                // Nested models are dumped recursively so they print as an inner "{...}" block
                // instead of their own toString form.
                if (value instanceof AbstractDataModelEMV)
                  {
                    AbstractDataModelEMV<?> v = ((AbstractDataModelEMV<?>) value);
                    s = v.dumpData();
                  }
                else
                  {
                    s = String.valueOf(value);
                  }
                l.add(t.toString() + "=" + s);
              }
          }
        Iterator<String> it = l.iterator();
        // A model with no stored values yields "{}" rather than an empty string.
        if (!it.hasNext())
          {
            return "{}";
          }

        StringBuilder sb = new StringBuilder();
        sb.append('{');
        for (;;)
          {
            String e = it.next();
            sb.append(e);
            if (!it.hasNext())
              {
                return sb.append('}').toString();
              }
            sb.append(',').append(' ');
          }
      }

    /**
     * Returns null when no value is stored, so callers can tell an absent tag from a stored one.
     */
    public String getStringValue(final T tag)
      {
        Serializable value = getValue(tag);
        if (value == null)
          {
            return null;
          }
        return value.toString();
      }

    /**
     * EMV Data Object value getter. Returns stored value or null
     * 
     * @param tag
     *            EmvDataObject to be requested
     * @return a Serializable instance
     */
    public Serializable getValue(final T tag)
      {
        Validate.notNull(tag);
        return tagsDataMap.get(tag);
      }

    /**
     * EMV Data Object value checker. Returns true when a value is stored for
     * the tag, false otherwise.
     * 
     * @param tag
     *            EmvDataObject to be checked
     */
    public boolean hasValue(final T tag)
      {
        Validate.notNull(tag);
        return tagsDataMap.containsKey(tag);
      }

    /**
     * Builds one line per stored tag as "prefix name (tag): value"; nested models get a header
     * line and their children are listed with the "-- " prefix and the parent tag as path.
     */
    public String pseudo(final String prefix, final String path)
      {
        final String PATTERN = "%s%s (%s): %s";
        StringBuilder sb = new StringBuilder();
        for (T t : tags)
          {
            final Serializable d = tagsDataMap.get(t);
            if (d != null)
              {
                if (d instanceof AbstractDataModelEMV)
                  {
                    String value = String.format(Locale.FRENCH, "%s%s (%s):", prefix, t.getKnownName(), t.getTag());
                    AbstractDataModelEMV<?> m = (AbstractDataModelEMV<?>) d;
                    // The child path is only this tag, not the full chain, so nesting deeper than
                    // two levels shows just the immediate parent, e.g. "62-01".
                    String append = m.pseudo("-- ", t.getTag());
                    sb.append("\n");
                    sb.append(value);
                    sb.append(append);
                  }
                else
                  {
                    String s;
                    // At top level the tag stands alone; inside a nested model it is shown as
                    // parent-child, e.g. "26-00".
                    if (StringUtils.isEmpty(path))
                      {
                        s = t.getTag();
                      }
                    else
                      {
                        s = path + "-" + t.getTag();
                      }
                    String value = String.format(Locale.FRENCH, PATTERN, prefix, t.getKnownName(), s, d);
                    sb.append("\n");
                    sb.append(value);
                  }
              }
          }
        return sb.toString();
      }

    /**
     * Remove defined value from this model.
     * 
     * @param tag
     */
    public void removeValue(final T tag)
      {
        tagsDataMap.remove(tag);
      }

    /**
     * EMV Data Object value setter. Adds the emv data object as key with it's
     * value. Null tags or values are ignored.
     * 
     * @param tag
     *            EmvDataObject to store
     * @param value
     *            Serializable to be stored as data
     */
    public AbstractDataModelEMV<T> setValue(final T tag, final Serializable value)
      {
        // Null tags or values are ignored silently, so passing null never clears a stored value;
        // use removeValue for that.
        if (tag != null && value != null)
          {
            Validate.notNull(tag);
            Validate.notNull(value);
            this.tagsDataMap.put(tag, value);
          }
        return this;
      }

    @Override
    public String toString()
      {
        StringBuilder result = new StringBuilder();
        for (T t : tags)
          {
            final Serializable d = tagsDataMap.get(t);
            if (d != null)
              {
                if (d instanceof AdditionalDataEMV)
                  {
                    System.out.println();
                  }
                String s = String.valueOf(d);
                result.append(t.getTag());
                // Writes tag, two-digit length and value, e.g. tag "01" with "ABC" gives
                // "0103ABC". A value longer than 99 characters gives a three-digit length and
                // breaks the layout, which is why validate caps length at 99.
                String format = String.format("%02d", s.length());
                result.append(format);
                result.append(s);
              }
          }
        return result.toString();
      }

    /**
     * Check all tags in the data model to detect missing mandatory fields or
     * invalid value. Throws a FormatException if structure not valid.
     * 
     * @throws FormatException
     */
    public void validate() throws FormatException
      {
        for (T t : tags)
          {
            final Serializable d = tagsDataMap.get(t);
            if (d == null)
              {
                if (t.isMandatory())
                  {
                    throw new MissingTagException(t);
                  }
              }
            else
              {
                // Nested models are validated first, so a missing mandatory child tag is reported
                // before the parent's own length or pattern check.
                if (d instanceof AbstractDataModelEMV)
                  {
                    AbstractDataModelEMV<?> m = (AbstractDataModelEMV<?>) d;
                    m.validate();
                  }
                // For a nested model this checks the string its toString builds, i.e. the full
                // encoded child content.
                String s = String.valueOf(d);
                Pattern pattern = t.getPattern();
                if (pattern != null)
                  {
                    if (!pattern.matcher(s).matches())
                      {
                        throw new InvalidTagValueException(t, s);
                      }
                  }
                else
                  {
                    // Without a pattern, any value of 1 to 99 characters is accepted, matching the
                    // two-digit length field.
                    if (s.length() > 99 || s.length() == 0)
                      {
                        throw new InvalidTagValueException(t, s);
                      }
                  }
              }
          }
      }
  }

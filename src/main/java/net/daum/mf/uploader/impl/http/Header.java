package net.daum.mf.uploader.impl.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Header implements Iterable<MinimalField> {

    private final List<MinimalField> entries;
    private final Map<String, List<MinimalField>> fieldsByName;
    
    public Header() {
        super();
        entries = new LinkedList<MinimalField>();
        fieldsByName = new HashMap<String, List<MinimalField>>();
    }

    public void addField(final MinimalField field) {
        if (field == null) {
            return;
        }
        // Locale.US keeps key lowercasing independent of the device's default locale.
        String key = field.getName().toLowerCase(Locale.US);
        List<MinimalField> values = fieldsByName.get(key);
        if (values == null) {
            values = new LinkedList<MinimalField>();
            fieldsByName.put(key, values);
        }
        values.add(field);
        // entries keeps insertion order across all names, while fieldsByName groups fields per
        // lowercased name. Both must change together.
        entries.add(field);
    }

    /**
     * All known header fields
     * 
     */
    public List<MinimalField> getFields() {
        // Returns a copy, so callers cannot alter the header through it.
        return new ArrayList<MinimalField>(entries);
    }

    /**
     * Find the first header field by name
     */
    public MinimalField getField(String name) {
        if (name == null) {
            return null;
        }
        String key = name.toLowerCase(Locale.US);

        List<MinimalField> l = fieldsByName.get(key);
        if (l != null && !l.isEmpty()) {
            return l.get(0);
        } else {
            return null;
        }
    }

    /**
     * Find all the header fields matching the given name via case-insenstive compare
     * 
     * @returns a list of header fields or empty if there are none.
     */
    public List<MinimalField> getFields(String name) {
        // A null name gives null, while an unknown name gives an empty list.
        if (name == null) {
            return null;
        }
        String key = name.toLowerCase(Locale.US);

        List<MinimalField> l = fieldsByName.get(key);
        if (l != null && !l.isEmpty()) {
            return new ArrayList<MinimalField>(l);
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Remove all header fields matching the given name via
     * case-insensitive compare.
     * 
     * @return the number of fields removed
     */
    public int removeFields(String name) {
        if (name == null) {
            return 0;
        }
        String key = name.toLowerCase(Locale.US);

        List<MinimalField> removed = fieldsByName.remove(key);
        if (removed == null || removed.isEmpty()) {
            return 0;
        }
        // MinimalField does not override equals, so removeAll matches by identity.
        entries.removeAll(removed);
        return removed.size();
    }

    /**
     * Replace a header field with the given field.
     * If no header field previously existed with that
     * name, the field is added. Otherwise the first
     * occurrence of a header field with the given name
     * is replaced by the given field and subsequent
     * fields with the same name are deleted. If the field
     * is <code>null</code>, this method does nothing.
     */
    public void setField(MinimalField field) {
        if (field == null) {
            return;
        }

        String key = field.getName().toLowerCase(Locale.US);
        List<MinimalField> fields = fieldsByName.get(key);
        if (fields == null || fields.isEmpty()) {
            addField(field);
            return;
        }

        // Reuses the existing per-name list, so the map keeps its entry.
        fields.clear();
        fields.add(field);

        int first = -1;
        int pos = 0;
        for (Iterator<MinimalField> it = entries.iterator(); it.hasNext();) {
            MinimalField entry = it.next();
            if (entry.getName().equalsIgnoreCase(field.getName())) {
                it.remove();
                if (first == -1) {
                    first = pos;
                }
            }
            pos++;
        }
        // Example: [A, b, C, B] with B' gives first = 1 and [A, C] after removal, then [A, B', C].
        // Entries before first are never removed, so the index stays valid.
        entries.add(first, field);
    }

    public Iterator<MinimalField> iterator() {
        // Read-only, so removal cannot desynchronise entries and fieldsByName.
        return Collections.unmodifiableList(entries).iterator();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
    
}

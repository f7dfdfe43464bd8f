package pl.edu.sybeto.synat.api.services.dictionary.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Basic unit of the dictionary. The entry is a labeled map of attributes. Each
 * attribute may be treated as a class for the whole entry. 
 * 
 * 
 */
public class Entry implements Serializable {
    final String id;

    final String entryClass;

    // TODO: create a key-value like wrapper
    final Map<String, Set<Serializable>> attributes = new HashMap<>();

    public Entry(String id, String entryClass) {
        this.id = id;
        this.entryClass = entryClass;
    }

    /**
     * The set is created on first use of a key. Equal values collapse into one, so values need
     * consistent equals and hashCode.
     */
    public void addAttribute(String key, Serializable value) {
        if (!attributes.containsKey(key)) {
            attributes.put(key, new HashSet<Serializable>());
        }

        attributes.get(key).add(value);
    }

    /**
     * Null for an unknown key; otherwise the live set.
     */
    public Set<Serializable> getAttributeValue(String key) {
        return attributes.get(key);
    }

    /**
     * The live key set of the attribute map.
     */
    public Set<String> getAttributeNames() {
        return attributes.keySet();
    }

    public String getId() {
        return id;
    }

       public String getEntryClass() {
           return entryClass;
       }

}

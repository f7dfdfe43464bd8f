/*
 * Fluent filter for dictionary lookups that holds an optional entry class and attribute key-value
 * conditions. Instances come from emptyCondition because the constructor is protected. Each
 * with-method changes this object and returns it, and calling withAttribute again with the same
 * key replaces the earlier value.
 */
package pl.edu.sybeto.synat.api.services.dictionary.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DictionaryConditions {
    String entryClass;

    Map<String, Serializable> attributeConditions = new HashMap<>();

    protected DictionaryConditions() {

    }

    public static DictionaryConditions emptyCondition() {
        return new DictionaryConditions();
    }

    public DictionaryConditions withEntryClass(String entryClass) {
        this.entryClass = entryClass;

        return this;
    }

    public DictionaryConditions withAttribute(String key, Serializable value) {
        attributeConditions.put(key, value);

        return this;
    }

    public String getEntryClass() {
        return entryClass;
    }

    public Map<String, Serializable> getAttributeConditions() {
        return attributeConditions;
    }

}

/*
 * Walks an object graph and replaces, in place, each object the Converter accepts, descending into
 * maps, lists, other collections, object arrays and the non-static, non-primitive fields of any
 * other object. convert is the single entry point and recurses through the private helpers, each
 * of which writes a result back only when its identity differs from the original. Converted
 * objects are remembered by identity in ConversionState for the life of this instance, so an
 * object reached twice is converted once and both references get the same result.
 */
package pl.edu.sybeto.synat.services.remoting.api.http.proxy;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.util.ReflectionUtils;

/**
 * Util to convert all collection, objects attributes etc...
 * 
 *
 */
public class ReflectionConverterUtil {

    private final Converter converter;

    private final ConversionState conversionState;

    public ReflectionConverterUtil(Converter converter) {
        this.converter = converter;
        this.conversionState = new ConversionState();
    }

    private static class ConversionState {

        private final List<ConversionResult> convertedObject;

        protected ConversionState() {
            this.convertedObject = new ArrayList<ConversionResult>();
        }

        protected void addConversion(Object fromObject, Object toObject) {
            this.convertedObject.add(new ConversionResult(fromObject, toObject));
        }

        protected boolean wasConverted(Object o) {
            return getConversionResultObject(o) != null;
        }

        /**
         * Linear scan with == rather than equals, so equal but distinct objects are converted
         * separately; a conversion that produced null counts as not converted, so the converter
         * runs again on that object.
         */
        protected Object getConversionResultObject(Object fromObject) {
            for (ConversionResult result : convertedObject) {
                if (result.getFromObject() == fromObject) {
                    return result.getToObject();
                }
            }
            return null;
        }

    }

    private static class ConversionResult {
        private final Object fromObject;
        private final Object toObject;

        public ConversionResult(Object fromObject, Object toObject) {
            this.fromObject = fromObject;
            this.toObject = toObject;
        }

        public Object getFromObject() {
            return fromObject;
        }

        public Object getToObject() {
            return toObject;
        }
    }

    public Object convert(final Object object) {
        if (object == null) {
            return null;
        }
        if (conversionState.wasConverted(object)) {
            return conversionState.getConversionResultObject(object);
        }
        // An accepted object is replaced whole and its contents are not walked.
        if (this.converter.isApplicable(object)) {
            Object converted = this.converter.convert(object);
            conversionState.addConversion(object, converted);
            return converted;
        }
        // Map and List are tested before Collection so that lists keep positions; an int[] or
        // other primitive array is not an Object[] and falls to convertAllFields, which finds no
        // declared fields on an array class and changes nothing.
        if (object instanceof Map) {
            convertMap((Map) object);
        } else if (object instanceof List) {
            convertList((List) object);
        } else if (object instanceof Collection) {
            convertCollection((Collection) object);
        } else if (object instanceof Object[]) {
            convertArray((Object[]) object);
        } else {
            // its an other object
            convertAllFields(object);
        }
        return object;
    }

    private void convertArray(Object[] objects) {
        for (int i = 0; i < objects.length; i++) {
            Object converted = convert(objects[i]);
            if (converted != objects[i]) {
                objects[i] = converted;
            }
        }
    }

    private void convertAllFields(final Object object) {
        ReflectionUtils.doWithFields(object.getClass(), new ReflectionUtils.FieldCallback() {

            @Override
            public void doWith(Field field) throws IllegalAccessException {
                ReflectionUtils.makeAccessible(field);
                Object fieldObject = field.get(object);
                Object converted = convert(fieldObject);
                if (converted != fieldObject) {
                    field.set(object, converted);
                }
            }

        },
                // field filter
                new NoStaticsEnumsAndPrimitiveFieldFilter());
    }

    private static class NoStaticsEnumsAndPrimitiveFieldFilter implements ReflectionUtils.FieldFilter {

        @Override
        public boolean matches(Field field) {
            // Static fields, enum constants and primitive-typed fields are skipped, so primitive
            // fields are never passed to convert.
            return !Modifier.isStatic(field.getModifiers()) && !field.isEnumConstant() && !field.getType().isPrimitive();
        }
    }

    private void convertCollection(Collection collection) {
        Collection convertedValues = null;

        for (Iterator iter = collection.iterator(); iter.hasNext();) {
            Object o = iter.next();
            Object converted = convert(o);
            // Changed elements are removed through the iterator and added after the loop, avoiding
            // modification during iteration; an unmodifiable collection therefore fails here with
            // UnsupportedOperationException, and in an ordered collection such as a LinkedHashSet
            // the new elements move to the end, e.g. [a, b, c] with b replaced becomes [a, c, b'].
            if (converted != o) {

                if (convertedValues == null) {
                    convertedValues = new ArrayList();
                }
                convertedValues.add(converted);
                iter.remove();
            }

        }

        if (convertedValues != null) {
            collection.addAll(convertedValues);
        }

    }

    private void convertList(List list) {
        // Size is read once; set does not change it.
        for (int i = 0, size = list.size(); i < size; i++) {
            Object o = list.get(i);
            Object converted = convert(o);
            if (converted != o) {
                list.set(i, converted);
            }
        }

    }

    @SuppressWarnings("unchecked")
    private void convertMap(Map map) {
        Collection<ConversionResult> convertedKeysCollection = null;

        Set<Map.Entry> entrySet = map.entrySet();
        for (Map.Entry entry : entrySet) {
            Object key = entry.getKey();
            Object convertedKey = convert(key);
            // Keys cannot be swapped while iterating the entry set, so changed keys are collected
            // as old/new pairs and replaced after the loop; values are updated through setValue,
            // which does not restructure the map.
            if (convertedKey != key) {
                if (convertedKeysCollection == null) {
                    convertedKeysCollection = new ArrayList<ConversionResult>();
                }
                convertedKeysCollection.add(new ConversionResult(key, convertedKey));
            }

            Object value = entry.getValue();
            Object convertedValue = convert(value);
            if (value != convertedValue) {
                entry.setValue(convertedValue);
            }
        }

        // second iteration is when some keys changes identity
        if (convertedKeysCollection != null) {
            for (ConversionResult convertsionResult : convertedKeysCollection) {
                Object oldKey = convertsionResult.getFromObject();
                Object newKey = convertsionResult.getToObject();
                // The value fetched here is already the converted one; put replaces any entry
                // already stored under the new key.
                Object value = map.get(oldKey);
                map.remove(oldKey);
                map.put(newKey, value);
            }
        }
    }

}

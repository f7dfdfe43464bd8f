package pl.edu.sybeto.synat.services.remoting.http.proxy;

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
 * Generic utility operating on object internal structure conversion. Converter operates on any object type
 * initiating object recursive scanning, with collections like Map, List, array or any Collection given special
 * hadling.
 * Each time converter instance {@link Converter#isApplicable(Object)} return <code>true</code> 
 * value {@link Converter#convert(Object)} is invoked, stopping recursion there, in other case object 
 * fields seria is scanned, etc. Tricky thing are collections, were can be copied (List, array), manipulated by elimination and addition 
 * (Set). Fields being primitives, enums or statics are not taken into scrutiny
 * (see {@link NoStaticsEnumsAndPrimitiveFieldFilter}).
 * <p>Implementation uses Spring utils connected with Java Reflection API.
 * </p>
 *  
 *
 */
public class ReflectionConverterUtil {

	/**
	 * Converter defining object type applicability and providing converted object.
	 *
	 */
    private final Converter converter;
    
    /**
     * Results of conversions done so far.
     */
    private final ConversionState conversionState;
    
    
    /**
     * Storage for conversion results.
     *
     */
    private static class ConversionState {
    	
    	/**
    	 * List of conversion results.
    	 */
    	private final List<ConversionResult> convertedObject = new ArrayList<ConversionResult>();
    	
    	/**
    	 * Empty constructor.
    	 */
    	protected ConversionState() {
    		
    	}
    	
    	/**
    	 * Adds conversion result.
    	 * @param fromObject transformed object
    	 * @param toObject converted object
    	 */
    	protected void addConversion(Object fromObject, Object toObject) {
    		convertedObject.add(new ConversionResult(fromObject, toObject));
    	}
    	
    	/**
    	 * Checks if object was converted (conversion result exists) basing on identity comparison.
    	 * @param o object to check
    	 * @return true if conversion result for given object exists
    	 */
    	protected boolean wasConverted(Object o) {
    		// A recorded null result reads as not converted, so a converter returning null is
    		// invoked again for the same object.
    		return getConversionResultObject(o) != null;
    	}
    	
    	/**
    	 * Returns conversion result for given object.
    	 * @param o object to look up
    	 * @return converted object or null if none was recorded
    	 */
    	protected Object getConversionResultObject(Object o) {
    		Object result = null;
    		
    		for (ConversionResult cr: convertedObject) {
    			// Lookup is by identity, not equals, so equal but distinct objects are each
    			// converted. The search is linear in the conversions so far.
    			if (cr.getFromObject() == o) {
    				result = cr.getToObject();
    				break;
    			}
    		}
    		
    		return result;
    	}
    }

    /**
     * Storage for conversion outcomes.
     *
     */
    private static class ConversionResult {
    	private final Object fromObject;
    	private final Object toObject;
    	
    	/**
    	 * Ctor.
    	 * @param fromObject untransformed object
    	 * @param toObject result of object conversion
    	 */
    	public ConversionResult(Object fromObject, Object toObject) {
    		this.fromObject = fromObject;
    		this.toObject = toObject;
    	}
    	
    	/**
    	 * Returns candidate object.
    	 * @return bare object
    	 */
    	public Object getFromObject() {
    		return fromObject;
    	}
    	
    	/**
    	 * Returns result of the conversion.
    	 * @return converted object
    	 */
    	public Object getToObject() {
    		return toObject;
    	}
    }
    
    
    /**
     * Ctor.
     * 
     * @param converter used for object conversion
     */
    public ReflectionConverterUtil(Converter converter) {
        this.converter = converter;
        // Each instance keeps its own cache. Reusing one instance across calls returns earlier
        // results for the same objects.
        conversionState = new ConversionState();
    }

    /**
     * Convert object based on {@link #converter} object. 
     * @param object root object
     * @return converted object (possibly the same object was modified)
     */
    public Object convert(Object object) {
        if (object == null) {
            // can't replace a null value in any meaningful way
            return null;
        }
        // Only objects the converter matched are recorded here. Containers and plain objects that
        // were only traversed are walked again each time they are reached.
        if (conversionState.wasConverted(object)) {
            // reuse an already cached conversion
        	return conversionState.getConversionResultObject(object);
        }
        // The result is cached so later references to the same instance get the same converted
        // object.
        if (converter.isApplicable(object)) {
            // return converted object matched by the converter
            Object converted = converter.convert(object);
            conversionState.addConversion(object, converted);
            return converted;
        }
        // Containers are edited in place and the same instance is returned. Only a matched object
        // is ever swapped for a different one.
        if (object instanceof Map) {
            convertMap((Map<Object, Object>) object);
        }
        else if (object instanceof List){
            // List is tested before Collection so elements are replaced by index and keep their
            // positions.
            convertList((List<Object>) object);
        }
        else if (object instanceof Collection) {
            // works also for existing sets
            convertCollection((Collection<Object>) object);
        }
        else if (object instanceof Object[]) {
            // object arrays are converted element by element
            convertArray((Object[]) object);
        }
        else {
            // All other objects have their non-static, non-primitive fields walked, including
            // fields declared in superclasses. Primitive arrays land here too and have no fields
            // to walk.
            convertAllFields(object);
        }
        return object;
    }

    /**
     * Convenience method to allow converting objects.
     * @param objects array
     */
    private void convertArray(Object[] objects) {
        for (int i = 0; i < objects.length; i++) {
            Object converted = convert(objects[i]);
            // array is finite and can only replace
            if (converted != objects[i]) {
                objects[i] = converted;
            }
        }
    }

    /**
     * Gets all fields and obtains the existing objects.
     * @param object
     */
    private void convertAllFields(final Object object) {
        ReflectionUtils.doWithFields(
                object.getClass(), new ReflectionUtils.FieldCallback()
                {
                    @Override
                    public void doWith(Field field) throws IllegalAccessException
                    {
                        // Private fields must be made accessible before they can be read or
                        // written.
                        ReflectionUtils.makeAccessible(field);
                        Object fieldObject = field.get(object);
                        Object converted = convert(fieldObject);
                        // Write back only when a different object came out, so unchanged fields
                        // are not touched.
                        if (converted != fieldObject) {
                            field.set(object, converted);
                        }
                    }
         },
         // filter all fields. We don't want to mess up with static fields and obviously we
         // don't want to mess up with enums
         new NoStaticsEnumsAndPrimitiveFieldFilter());
    }
    
    
    /**
     * Filter statics to make traversal much simpler.
     *
     */
    private static class NoStaticsEnumsAndPrimitiveFieldFilter implements ReflectionUtils.FieldFilter
    {

        public boolean matches(Field field)
        {
            // this also eliminates enums
            return !Modifier.isStatic(field.getModifiers()) &&
            // just to be sure to avoid enum constants
            !field.isEnumConstant() &&
            // primitives cannot be transformed
            !field.getType().isPrimitive();
        }
        
    }

    
    /**
     * Traverses collection catching already changed versions. If new versions are found
     * they can be added to the collection basing on the old ones. If found (converted)
     * object is the same as the old one nothing is done.
     *
     * @param collection
     */
    private void convertCollection(Collection<Object> collection) {
        Collection<Object> convertedValues = null;
        Iterator<Object> iterator = collection.iterator();
        // replace old values with new representation
        while (iterator.hasNext()) {
            Object object = iterator.next();
            Object converted = convert(object);
            // Changed elements are removed through the iterator and collected. Adding to most
            // collections while iterating would throw ConcurrentModificationException.
            if (converted != object) {
                if (convertedValues == null)
                {
                    convertedValues = new ArrayList<Object>();
                }
                convertedValues.add(converted);
                iterator.remove();
            }
        }
        // re-add the converted values
        if (convertedValues != null)
        {
            // Converted values go to the end, so order changes in ordered non-list collections. In
            // a set, a value equal to one already present is merged.
            collection.addAll(convertedValues);
        }
    }
    
    /**
     * List traversal for object conversions possible in changing place in the list.
     * @param list
     */
	private void convertList(List<Object> list) {
		// set() never changes the length, so the size read once stays valid.
		int size = list.size();
		for (int i = 0; i < size; i++) {
			Object object = list.get(i);
			Object converted = convert(object);
			if (converted != object) {
				list.set(i, converted);
			}
		}
    }

	/**
	 * Traverses collection and its elements to detect conversion candidates.
	 * @param map
	 */
    private void convertMap(Map<Object, Object> map) {
        Collection<ConversionResult> convertedKeysCollection = null;
        Set<Map.Entry<Object, Object>> entrySet = map.entrySet();
        // we iterate over all entries - whenever we find a key or value to convert,
        // we update the key, value or both
        for (Map.Entry<Object, Object> entry : entrySet)
        {
            // do the key first
            Object key = entry.getKey();
            // Keys cannot be swapped while iterating the entry set, so old/new pairs are collected
            // and applied after the loop.
            Object convertedKey = convert(key);
            if (convertedKey != key)
            {
                // keep note of all new keys - we will need to replace them after the traversal
                if (convertedKeysCollection == null)
                {
                    convertedKeysCollection = new ArrayList<ConversionResult>();
                }
                convertedKeysCollection.add(new ConversionResult(key, convertedKey));
            }
            // now process the value
            Object value = entry.getValue();
            Object convertedValue = convert(value);
            if (value != convertedValue)
            {
                // Setting the value through the entry leaves the map structure unchanged, so
                // iteration can continue.
                entry.setValue(convertedValue);
            }
        }
        // replace old keys with their converted new formats and re-add to map.
        if (convertedKeysCollection != null) {
            for (ConversionResult convertsionResult : convertedKeysCollection) {
            	Object oldKey = convertsionResult.getFromObject();
            	Object newKey = convertsionResult.getToObject();
            	// Read after the loop, so this is the already converted value. If the new key
            	// equals another key, put overwrites that entry.
            	Object value = map.get(oldKey);
            	map.remove(oldKey);
            	map.put(newKey, value);
            }
        }
    }
    
}

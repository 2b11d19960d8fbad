// Stand-in for the AIR runtime's extension API (com.adobe.fre), which can't be had outside AIR.
package com.adobe.fre;

import java.util.HashMap;
import java.util.Map;

/**
 * An ActionScript value: a Boolean, int, Number, String, or a plain Object with named properties.
 */
public class FREObject {
    private final Object value;
    private final Map<String, FREObject> properties;

    private FREObject(Object value, Map<String, FREObject> properties) {
        this.value = value;
        this.properties = properties;
    }

    /**
     * None of these factories throws FREWrongThreadException here, while AIR throws it for calls
     * made off the thread the runtime called the function on.
     */
    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value, null);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value, null);
    }

    public static FREObject newObject(double value) throws FREWrongThreadException {
        return new FREObject(value, null);
    }

    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value, null);
    }

    /** Only the plain "Object" class can be built here. */
    public static FREObject newObject(String className, FREObject[] constructorArgs)
            throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException,
            FRENoSuchNameException, FREWrongThreadException {
        // AIR can construct any ActionScript class by name; here any other name throws
        // FRENoSuchNameException.
        if (!"Object".equals(className)) {
            throw new FRENoSuchNameException("Unknown class " + className);
        }
        return new FREObject(null, new HashMap<String, FREObject>());
    }

    /** Null where the object has no such property. */
    public FREObject getProperty(String propertyName)
            throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException,
            FRENoSuchNameException, FREWrongThreadException {
        return properties == null ? null : properties.get(propertyName);
    }

    public void setProperty(String propertyName, FREObject propertyValue)
            throws FRETypeMismatchException, FREInvalidObjectException, FREASErrorException,
            FRENoSuchNameException, FREWrongThreadException {
        if (properties == null) {
            throw new FRETypeMismatchException("A " + this + " has no properties");
        }
        properties.put(propertyName, propertyValue);
    }

    public boolean getAsBool()
            throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(Boolean.class);
    }

    public int getAsInt()
            throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(Integer.class);
    }

    public double getAsDouble()
            throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return value instanceof Integer ? (Integer) value : as(Double.class);
    }

    public String getAsString()
            throws FRETypeMismatchException, FREInvalidObjectException, FREWrongThreadException {
        return as(String.class);
    }

    private <T> T as(Class<T> type) throws FRETypeMismatchException {
        if (!type.isInstance(value)) {
            throw new FRETypeMismatchException(this + " is not a " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @Override
    public String toString() {
        return properties != null ? "Object" + properties : String.valueOf(value);
    }
}

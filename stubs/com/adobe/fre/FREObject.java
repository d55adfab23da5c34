// Stand-in for the AIR runtime's Java API (com.adobe.fre): wraps one ActionScript value and checks
// its type when it is read.
package com.adobe.fre;

public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(boolean value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) throws FREWrongThreadException {
        return new FREObject(value);
    }

    public String getAsString() throws FRETypeMismatchException {
        return as(String.class);
    }

    public int getAsInt() throws FRETypeMismatchException {
        return as(Integer.class);
    }

    public boolean getAsBool() throws FRETypeMismatchException {
        return as(Boolean.class);
    }

    private <T> T as(Class<T> type) throws FRETypeMismatchException {
        // Only the type is checked here; AIR's getters can also throw FREInvalidObjectException
        // and FREWrongThreadException.
        if (!type.isInstance(value)) throw new FRETypeMismatchException(value + " is not a " + type.getSimpleName());
        return type.cast(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}

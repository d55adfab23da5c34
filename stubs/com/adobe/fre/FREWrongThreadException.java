// Stand-in for the AIR runtime's Java API (com.adobe.fre): an object made off the runtime's thread.
package com.adobe.fre;

public class FREWrongThreadException extends Exception {
}

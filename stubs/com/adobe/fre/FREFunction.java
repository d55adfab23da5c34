// Stand-in for the AIR runtime's Java API (com.adobe.fre): one ActionScript-callable function.
package com.adobe.fre;

public interface FREFunction {
    FREObject call(FREContext context, FREObject[] args);
}

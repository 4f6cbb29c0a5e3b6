// Stand-in for the AIR runtime's FREExtension, which no registry serves: only the member the extension implements.
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String contextType);
}

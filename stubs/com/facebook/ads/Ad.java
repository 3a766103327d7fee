// Stand-in for Facebook Audience Network Ad: any ad handed to listeners.
package com.facebook.ads;

public interface Ad {
}

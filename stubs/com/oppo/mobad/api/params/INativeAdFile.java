// Stand-in for the OPPO ad SDK, which no registry serves: only what this project calls.
package com.oppo.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}

/*
 * Declares one call that turns a resource into another under the given options.
 */
package obfuscated.app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface Transformer {
    Resource transform(Resource resource, Options options);

}

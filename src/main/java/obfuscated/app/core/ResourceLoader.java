package obfuscated.app.core;

import java.util.Map;

public interface ResourceLoader {
   /**
    * Builds a LoadResult for the contents in the given format and size, and failures surface as
    * LoadException.
    */
   LoadResult fetch(String contents, ResourceFormat format, int width, int height, Map hints) throws LoadException;
}

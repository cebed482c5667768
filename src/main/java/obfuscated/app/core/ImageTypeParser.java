package obfuscated.app.core;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

/** Finds the image type from the header bytes in a buffer. */
public interface ImageTypeParser {
    ImageHeaderParser.ImageType parse(ByteBuffer buffer) throws IOException;
}

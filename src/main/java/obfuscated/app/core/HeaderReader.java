package obfuscated.app.core;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/** Gives its data to a parser to find the image type (ByteBufferReader). */
public interface HeaderReader {
    ImageHeaderParser.ImageType getImageType(ImageTypeParser parser) throws IOException;
}

/*
 * Glide header parser that reports only EXIF orientation. Both getType overloads return UNKNOWN.
 * The ByteBuffer getOrientation wraps the buffer as a stream and uses the stream version.
 */
package obfuscated.app.core;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ExifOrientationParser implements ImageHeaderParser
{
	@Override
	public final ImageHeaderParser.ImageType getType(final InputStream is)
	{
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	@Override
	public final int getOrientation(final InputStream is, final ArrayPool byteArrayPool)
		throws IOException
	{
		final ExifReader exif = new ExifReader(is);
		final ExifEntry tag = exif.getAttribute("Orientation");
		// Orientation stays 1 when the tag is missing or its value isn't a number.
		int orientation = 1;
		if(tag != null)
			try
			{
				orientation = tag.getIntValue(exif.byteOrder);
			}
			catch(final NumberFormatException ignored) {}
		// A parsed 0 is reported as -1.
		return (orientation != 0) ? orientation : -1;
	}

	@Override
	public final ImageHeaderParser.ImageType getType(final ByteBuffer buf)
	{
		return ImageHeaderParser.ImageType.UNKNOWN;
	}

	@Override
	public final int getOrientation(final ByteBuffer is, final ArrayPool byteArrayPool)
		throws IOException
	{
		return getOrientation(ByteBufferUtil.toStream(is), byteArrayPool);
	}
}

package obfuscated.app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

public interface ResourceLoader {
   /**
    * Builds a BitMatrix for the contents in the given format and size, and failures surface as
    * WriterException.
    */
   BitMatrix fetch(String contents, BarcodeFormat format, int width, int height, Map hints) throws WriterException;
}

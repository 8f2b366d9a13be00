/*
 * Reads an image from a stream with ImageIO, rethrowing any IOException unchecked so callers need
 * no throws clause.
 */
package game;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class ImageLoader {
    public static BufferedImage loadImage(InputStream in){
        try {
            return ImageIO.read(in);
        } catch(IOException e){
            throw new RuntimeException(e);
        }
    }
}

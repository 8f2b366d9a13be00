/*
 * A single glowing particle that moves and fades as it is drawn. Each draw call first advances the
 * position by the velocity and the age by one, so drawing is also the update step. Alpha rises
 * over the first 50 draws, holds at 255 until `life`, then falls over 100 draws; past `life + 100`
 * nothing is painted.
 */
package game.particle;

import game.ImageLoader;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class Particle {
    public BufferedImage particle = ImageLoader.loadImage(Particle.class.getResourceAsStream("Particle.png"));
    public static final int fadeInTime = 50;
    public static final int fadeTime = 100;
    
    public float x;
    public float y;
    public float dx;
    public float dy;
    public float size;
    public int life;
    public int age;
    public Color color;
    public Particle(float newX, float newY, float newDX, float newDY, float newSize, int newLife, Color newColor){
        x = newX;
        y = newY;
        dx = newDX;
        dy = newDY;
        size = newSize;
        life = newLife;
        color = newColor;
    }
    public void draw(Graphics2D g){
        x += dx;
        y += dy;
        age++;
        
        int alpha = 255;
        if(age > life + fadeTime){
            return;
        } else if(age < fadeInTime){
            // 255 / 50 is integer division giving 5, so alpha climbs in steps of 5 and reaches
            // only 245 at age 49.
            alpha = age * (255 / fadeInTime);
        } else if(age > life){
            // For example, with life 120 and age 170: (50 * 255) / 100 + 1 = 128, so alpha becomes
            // 127.
            alpha = ((age - life) * 255) / fadeTime + 1;
            alpha = 255 - alpha;
        }
        if(alpha < 0){
            alpha = 0;
        } if(alpha > 255){
            alpha = 255;
        }
            
        
        // concentric translucent rings give a soft glow
        for(int i = 8; i >= 0; i--){
            // Ring i gets alpha (alpha - (alpha / 8) * i) / 2. At full alpha, ring 8 (diameter 8 *
            // size) gets 3 and ring 0 gets 127. Rings are painted largest first, so the brighter
            // small rings land on top.
            g.setColor(new Color(color.getRed(), color.getGreen(), color.getBlue(), (alpha - (alpha / 8) * i) / 2));
            float thissize = size * i;
            g.fillOval((int)(x - thissize / 2.0f), (int)(y - thissize / 2.0f), (int)thissize, (int)thissize);
        }
    }
}

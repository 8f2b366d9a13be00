/*
 * Paints the menu backdrop by filling the 500-pixel panel black, then drawing its particle field
 * with no offset.
 */
package game.menu;

import game.particle.ParticleField;

import java.awt.Color;
import java.awt.Graphics2D;

public class MenuBackground {
    public ParticleField particles;
    public MenuBackground(){
        particles = new ParticleField();
    }
    public void draw(Graphics2D g){
        g.setColor(Color.BLACK);
        g.fillRect(0, 0, 500, 500);
        particles.draw(g, 0, 0);
    }
}

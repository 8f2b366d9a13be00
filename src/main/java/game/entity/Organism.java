/*
 * Models a round body placed by its centre, whose size grows with type: 10, 20 and 30 pixels for
 * types 0, 1 and 2. Each tick either carries it around the player set by orbit, or applies
 * friction and velocity and clamps the centre inside the world bounds.
 */
package game.entity;

import game.world.World;

import java.awt.Color;
import java.awt.Graphics2D;

public class Organism {
    // 0: larger than the player, 1: smaller, 2: the player's own type and those orbiting it
    public static final Color[] colors = {new Color(230, 60, 60), new Color(60, 210, 90), new Color(90, 160, 255)};
    public static final float friction = 0.95f;
    public static final float orbitSpeed = 0.05f;
    
    public float x;
    public float y;
    public float dx;
    public float dy;
    public float size;
    public int type;
    public Player orbitPlayer;
    public float orbitAngle;
    public Organism(float newX, float newY, int newType){
        x = newX;
        y = newY;
        type = newType;
        size = 10 + type * 10;
    }
    public float distanceTo(Organism other){
        return (float)Math.hypot(other.x - x, other.y - y);
    }
    public void orbit(Player player){
        player.orbiting.add(this);
        orbitPlayer = player;
        // The starting angle comes from the current position relative to the player, so orbiting
        // begins where the organism already is.
        orbitAngle = (float)Math.atan2(y - player.y, x - player.x);
    }
    public void tick(){
        if(orbitPlayer != null){
            // stay just touching the player, circling it
            float radius = orbitPlayer.size / 2 + size / 2 - 1;
            orbitAngle += orbitSpeed;
            x = orbitPlayer.x + (float)Math.cos(orbitAngle) * radius;
            y = orbitPlayer.y + (float)Math.sin(orbitAngle) * radius;
            // Orbiting bodies skip friction and clamping, and their velocity is left untouched.
            return;
        }
        dx *= friction;
        dy *= friction;
        x = Math.max(0, Math.min(World.width, x + dx));
        y = Math.max(0, Math.min(World.height, y + dy));
    }
    public void draw(Graphics2D g, int color, float offsetx, float offsety){
        g.setColor(colors[color]);
        g.fillOval((int)(x - size / 2 - offsetx), (int)(y - size / 2 - offsety), (int)size, (int)size);
    }
}

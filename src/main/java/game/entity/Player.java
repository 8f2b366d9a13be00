/*
 * Accelerates the player's organism from held arrow keys: steer records which keys are down, and
 * tick turns each held key into velocity before the shared friction and movement run.
 */
package game.entity;

import java.awt.event.KeyEvent;
import java.util.ArrayList;

public class Player extends Organism {
    public static final float acceleration = 0.25f;
    
    public ArrayList<Organism> orbiting;
    public boolean up;
    public boolean down;
    public boolean left;
    public boolean right;
    public Player(float newX, float newY){
        // Type 1 gives size 20.
        super(newX, newY, 1);
        
        orbiting = new ArrayList<Organism>();
    }
    public void steer(int keyCode, boolean pressed){
        if(keyCode == KeyEvent.VK_UP){
            up = pressed;
        } else if(keyCode == KeyEvent.VK_DOWN){
            down = pressed;
        } else if(keyCode == KeyEvent.VK_LEFT){
            left = pressed;
        } else if(keyCode == KeyEvent.VK_RIGHT){
            right = pressed;
        }
    }
    
    @Override
    public void tick(){
        // A held key settles at the speed where (v + 0.25) * 0.95 = v, about 4.75 per tick;
        // opposite keys cancel.
        if(up){
            dy -= acceleration;
        }
        if(down){
            dy += acceleration;
        }
        if(left){
            dx -= acceleration;
        }
        if(right){
            dx += acceleration;
        }
        super.tick();
    }
}

/*
 * Adds a random push on each tick of an organism, before the usual friction and movement apply.
 */
package game.entity;

import java.util.Random;

public class OrganismAi extends Organism {
    public static final Random rand = new Random();
    public static final float wander = 0.2f;
    
    public OrganismAi(float newX, float newY, int newType){
        super(newX, newY, newType);
    }
    
    @Override
    public void tick(){
        // Each axis gets a kick in [-0.1, 0.1).
        dx += (rand.nextFloat() - 0.5f) * wander;
        dy += (rand.nextFloat() - 0.5f) * wander;
        super.tick();
    }
}

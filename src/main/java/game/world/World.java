/*
 * A 1000x1000 play area that holds the AI organisms and an in-game particle field. `offsetx` and
 * `offsety` act as the camera: subtracting them turns world coordinates into positions in a
 * 500x500 view. `tick` resolves contact with the player, where a smaller organism is captured into
 * orbit and a larger one ends the game. It also pulls nearby smaller organisms toward the player,
 * pushes overlapping ones apart and tops up the population. `draw` paints the particles with
 * parallax, the world border, and the organisms coloured by their type relative to the player.
 */
package game.world;

import game.Game;
import game.entity.Organism;
import game.entity.OrganismAi;
import game.particle.ParticleFieldInGame;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Random;

public class World {
    public static final Random rand = new Random();
    public static final int width = 1000;
    public static final int height = 1000;
    
    public Game game;
    public float offsetx;
    public float offsety;

    public ParticleFieldInGame particles;
    public ArrayList<Organism> organisms;
    public World(Game newGame){
        game = newGame;
        particles = new ParticleFieldInGame();
        offsetx = 250;
        offsety = -1000;
        
        organisms = new ArrayList<Organism>();
        while(organisms.size() < 100){
            float spawnx = -1;
            float spawny = -1;
            // pick a spot outside the currently visible area
            while(spawnx == -1 || spawny == -1 || (spawnx > offsetx && spawny > offsety && spawnx < offsetx + 500 && spawny < offsety + 500)){
                spawnx = rand.nextInt(width);
                spawny = rand.nextInt(height);
            }
            
            // nextInt(t + 2) gives 0..t+1, and nonzero values drop by one, so type 0 is twice as
            // likely as the others. For example, with player type 1 the draws 0, 1, 2 map to 0, 0,
            // 1, so no initial organism outranks the player.
            int newOrganismType = rand.nextInt(newGame.player.type + 2);
            if(newOrganismType != 0){
                newOrganismType -= 1;
            }
            
            organisms.add(new OrganismAi(spawnx, spawny, newOrganismType)); 
        }
    }
    public void draw(Graphics2D g){
        // Particles move by two thirds of the camera offset, so they scroll slower than the
        // organisms and appear farther away.
        particles.draw(g, offsetx / 3.0f * 2.0f, offsety / 3.0f * 2.0f);
        g.setColor(new Color(255, 255, 255, 100));
        g.drawLine(0 - (int)offsetx, 0 - (int)offsety, width - (int)offsetx, 0 - (int)offsety);
        g.drawLine(0 - (int)offsetx, 0 - (int)offsety, 0 - (int)offsetx, height - (int)offsety);
        g.drawLine(0 - (int)offsetx, height - (int)offsety, width - (int)offsetx, height - (int)offsety);
        g.drawLine(width - (int)offsetx, 0 - (int)offsety, width - (int)offsetx, height - (int)offsety);
        for(Organism organism : organisms){
            int color = 0;
            
            // Code 2 goes to organisms orbiting the player and to those of equal type, 1 to
            // smaller types, and 0 to larger ones.
            if(game.player.orbiting.indexOf(organism) != -1){
                color = 2;
            } else if(organism.type < game.player.type){
                color = 1;
            } else if(organism.type == game.player.type){
                color = 2;
            } else if(organism.type > game.player.type){
                color = 0;
            }
            
            organism.draw(g, color, offsetx, offsety);
        }
    }
    public void tick(){
        for(Organism organism : organisms){
            float distance = organism.distanceTo(game.player);
            // Sizes are treated as diameters, so contact means the distance is less than the sum
            // of the radii. Equal types touching have no effect here.
            if(distance < game.player.size / 2 + organism.size / 2){
                if(organism.type < game.player.type){
                    if(game.player.orbiting.indexOf(organism) == -1){
                        organism.orbit(game.player);
                    }
                } else if(organism.type > game.player.type){
                    game.menu = new DeathMenu(game, null);
                }
            } else if(distance < game.player.size + organism.size && organism.type < game.player.type){
                organism.dx += (game.player.x - organism.x) / 100.0f;
                organism.dy += (game.player.y - organism.y) / 100.0f;
            }
            // Orbiting organisms skip separation from other organisms.
            if(game.player.orbiting.indexOf(organism) == -1){
                for(Organism organism2 : organisms){
                    if(organism == organism2){
                        continue;
                    }
                    // A bounding-box test comes first, so `distanceTo` is called only for nearby
                    // pairs.
                    if(organism.x > organism2.x - organism2.size / 2 - organism.size / 2 && organism.y > organism2.y - organism2.size / 2 - organism.size / 2){
                        if(organism.x < organism2.x + organism2.size / 2 + organism.size / 2 && organism.y < organism2.y + organism2.size / 2 + organism.size / 2){
                            if(organism.distanceTo(organism2) < organism.size / 2 + organism2.size / 2){
                                // Each overlapping neighbour pushes the organism away from its
                                // centre by 0.1 per tick.
                                float direction = (float)Math.atan2(organism.y - organism2.y, organism.x - organism2.x);
                                organism.dx += Math.cos(direction) / 10.0;
                                organism.dy += Math.sin(direction) / 10.0;
                            }
                        }
                    }
                }
            }
            organism.tick();
        }
        // The target population grows with player type, for example to 140 at type 2. New types
        // range over 0..type+2, so, unlike at construction, up to two types above the player can
        // appear.
        while(organisms.size() < 100 + game.player.type * 20){
            float spawnx = -1;
            float spawny = -1;
            while(spawnx == -1 || spawny == -1 || (spawnx > offsetx && spawny > offsety && spawnx < offsetx + 500 && spawny < offsety + 500)){
                spawnx = rand.nextInt(width);
                spawny = rand.nextInt(height);
            }
            int newOrganismType = rand.nextInt(game.player.type + 3);
            organisms.add(new OrganismAi(spawnx, spawny, newOrganismType)); 
        }
    }
}

/*
 * Keeps a pool of drifting particles for a 500-pixel view. The constructor seeds 150 particles.
 * Each draw call culls dead or departing particles, paints the rest shifted by a camera offset,
 * then spawns new ones. `draw`, `addParticle` and `addBackgroundParticle` all lock on the
 * `particles` list, so adding and iterating never overlap.
 */
package game.particle;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

public class ParticleField {
    public static final Random rand = new Random();
    public static final int backgroundParticleTimerLimit = 10;
    
    public ArrayList<Particle> particles;
    public float spawnRate = 1.0f;
    public int backgroundParticleTimer;
    public ParticleField(){
        particles = new ArrayList<Particle>();
        
        for(int i = 0; i < 150; i++){
            addParticle();
        }
    }
    public void draw(Graphics2D g, float offsetx, float offsety){
        synchronized(particles){
            for(Iterator<Particle> it = particles.iterator(); it.hasNext();){
                Particle particle = it.next();
                // A particle paints nothing from `life + 100` onward, so it may stay in the list
                // for up to 50 more draws before it is removed here.
                if(particle.age > particle.life + 150){
                    it.remove();
                } else {
                    // A particle is culled only when it is outside the -40..540 band and still
                    // moving outward. For example, one at x = -50 with dx > 0 is kept because it
                    // is heading back.
                    if(
                        (particle.x < -40 && particle.dx < 0.0f) ||
                        (particle.y < -40 && particle.dy < 0.0f) || 
                        (particle.x > 540 && particle.dx > 0.0f) ||
                        (particle.y > 540 && particle.dy > 0.0f)
                    ){
                        it.remove();
                    } else {
                        // The offset is applied only while painting and then undone, so stored
                        // coordinates stay in field space. The net change is just the velocity
                        // step made inside `Particle.draw`.
                        particle.x -= offsetx;
                        particle.y -= offsety;
                        particle.draw(g);
                        particle.x += offsetx;
                        particle.y += offsety;
                    }
                }
            }
        }
        // The float comparison rounds up: `spawnRate` 1.0 adds one particle per call, 2.5 adds
        // three, and 0 adds none.
        for(int i = 0; i < spawnRate; i++){
            addParticle();
        }
        // The timer counts from 0 through 10 and spawns on the next call when it is 11, so one
        // background particle appears every 12 draws. With `spawnRate` at 0, the timer stops
        // altogether.
        if(spawnRate != 0.0f){
            if(backgroundParticleTimer > backgroundParticleTimerLimit){
                addBackgroundParticle();
                backgroundParticleTimer = 0;
            } else {
                backgroundParticleTimer++;
            }
        }
    }
    
    public void addParticle(){
        int shade = rand.nextInt(50);
        synchronized(particles){
            // Position in -200..699, each velocity component in -0.5..0.5, size 2..4 and life
            // 100..149. The blue channel is fixed at 255.
            particles.add(new Particle(-200 + rand.nextInt(900), -200 + rand.nextInt(900), rand.nextFloat() - 0.5f, rand.nextFloat() - 0.5f, 2 + rand.nextFloat() * 2, 100 + rand.nextInt(50), new Color(100 + shade, 100 + shade, 255)));
        }
    }
    public void addBackgroundParticle(){
        int shade = rand.nextInt(10);
        synchronized(particles){
            // Same placement as `addParticle`, but ten times larger (20..25) and nearly black.
            particles.add(new Particle(-200 + rand.nextInt(900), -200 + rand.nextInt(900), rand.nextFloat() - 0.5f, rand.nextFloat() - 0.5f, 20 + rand.nextFloat() * 5, 100 + rand.nextInt(50), new Color(shade, shade, 30)));
        }
    }
}

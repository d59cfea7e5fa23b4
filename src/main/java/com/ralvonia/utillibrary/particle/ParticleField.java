/*
 * Custom View that paints its particle list in list order during onDraw, so later particles appear
 * on top of earlier ones.
 */
package com.ralvonia.utillibrary.particle;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A ParticleField is an Android View that draws a number of Particles.
 */
class ParticleField extends View {
	private ArrayList<Particle> particles = new ArrayList<Particle>();

    public ParticleField(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
    }

    public ParticleField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
	protected void onDraw(Canvas canvas){
    	super.onDraw(canvas);

        // draw each particle
		synchronized (particles) {
		    // The loop runs while holding the list's lock, so any thread adding or removing
		    // particles must lock the same list to avoid changes mid-loop.
		    for(int i=0; i<particles.size(); i++){
		        Particle particle = particles.get(i);
		        particle.draw(canvas);
		    }
        }
	}
}

/*
 * Draws a libGDX particle effect at a fixed screen point over a transparent background. The
 * constructor sets the position and the effect file, create() loads the effect, and render() draws
 * it each frame while drawFire is true. resetParticleEffect needs create() to have run first.
 */
package com.me.mygdxgame;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class MyGdxGame implements ApplicationListener {
	private SpriteBatch batch;
	private ParticleEffect effect;
	private boolean drawFire = true;
	private int xOffset = 100;
	private int yOffset = 100;
	private String mFireName;

	public boolean isDrawFire() {
		return drawFire;
	}

	public void setDrawFire(boolean drawFire) {
		this.drawFire = drawFire;
	}

	public MyGdxGame(int x,int y,String name) {
		super();
		this.xOffset = x;
		this.yOffset = y;
		if(name == null || name.equals("")){
			mFireName = "fire.p";
		}else{
			mFireName = name;
		}
	}

	@Override
	public void create() {
		batch = new SpriteBatch();
		effect = new ParticleEffect();
		// The name is prefixed, so "red.p" loads "data/fire_a001_red.p". The second path is the
		// folder where the effect's images are looked up.
		effect.load(Gdx.files.internal("data/fire_a001_"+mFireName), Gdx.files.internal("data"));
	}

	@Override
	public void dispose() {
		batch.dispose();
	}


	@Override
	public void render() {
		// Clear screen
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		Gdx.gl.glClearColor(0, 0, 0, 0);
		
		if(drawFire){
			batch.begin();   
			// The offsets count down from the top, but libGDX y counts up from the bottom. With a
			// height of 800 and a yOffset of 100, y is 700.
			effect.setPosition(xOffset, Gdx.graphics.getHeight() - yOffset);   
			float delta = Gdx.graphics.getDeltaTime();   
			effect.draw(batch, delta);   
			batch.end();
		}

	}
	
	public void resetParticleEffect(String name){
		effect.reset();
		effect.load(Gdx.files.internal("data/fire_a001_"+name), Gdx.files.internal("data"));
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}

// Stand-in for the PhysicsEditor loader (andlabs' AndEngine extension): builds Box2D bodies from PhysicsEditor's AndEngine XML export.
package org.andlabs.andengine.extension.physicsloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IShape;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;

/**
 * Reads {@code <bodydef><bodies><body name dynamic isBullet><fixtures><fixture density friction restitution
 * filter_categoryBits filter_groupIndex filter_maskBits isSensor><polygon><vertex x y/>...</polygon>... | <circle x y r/>}.
 * Each {@code <body>} becomes one body at the shape's scene centre with the shape's rotation; each polygon (convex, at
 * most 8 vertices) and circle becomes one fixture with its fixture's attributes. Coordinates are pixels from the shape's
 * top-left corner, y down: body-local metres are ((x - width / 2) / 32, (y - height / 2) / 32), radius r / 32.
 */
public class PhysicsEditorLoader {
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	private final HashMap<String, Body> mBodies = new HashMap<String, Body>();
	private String mAssetBasePath = "";

	public void setAssetBasePath(final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath;
	}

	public Body getBody(final String pName) {
		return this.mBodies.get(pName);
	}

	public boolean load(final Context pContext, final PhysicsWorld pPhysicsWorld, final String pXmlFile, final IEntity pShape,
			final boolean pConnectPosition, final boolean pConnectRotation) throws IOException {
		final Element root;
		try (InputStream in = pContext.getAssets().open(this.mAssetBasePath + pXmlFile)) {
			root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (final IOException e) {
			throw e;
		} catch (final Exception e) {
			throw new IOException(e);
		}
		final float halfWidth = pShape instanceof IShape ? ((IShape) pShape).getWidth() * 0.5f : 0;
		final float halfHeight = pShape instanceof IShape ? ((IShape) pShape).getHeight() * 0.5f : 0;
		final float[] centre = pShape.getSceneCenterCoordinates();

		final NodeList bodies = root.getElementsByTagName("body");
		for (int b = 0; b < bodies.getLength(); b++) {
			final Element bodyElement = (Element) bodies.item(b);
			final BodyDef bodyDef = new BodyDef();
			bodyDef.type = Boolean.parseBoolean(bodyElement.getAttribute("dynamic")) ? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody;
			bodyDef.bullet = Boolean.parseBoolean(bodyElement.getAttribute("isBullet"));
			bodyDef.position.set(centre[0] / RATIO, centre[1] / RATIO);
			bodyDef.angle = (float) Math.toRadians(pShape.getRotation());
			final Body body = pPhysicsWorld.createBody(bodyDef);

			final NodeList fixtures = bodyElement.getElementsByTagName("fixture");
			for (int f = 0; f < fixtures.getLength(); f++) {
				final Element fixtureElement = (Element) fixtures.item(f);
				final FixtureDef fixtureDef = new FixtureDef();
				fixtureDef.density = number(fixtureElement, "density", fixtureDef.density);
				fixtureDef.friction = number(fixtureElement, "friction", fixtureDef.friction);
				fixtureDef.restitution = number(fixtureElement, "restitution", fixtureDef.restitution);
				fixtureDef.isSensor = Boolean.parseBoolean(fixtureElement.getAttribute("isSensor"));
				fixtureDef.filter.categoryBits = (short) number(fixtureElement, "filter_categoryBits", fixtureDef.filter.categoryBits);
				fixtureDef.filter.maskBits = (short) number(fixtureElement, "filter_maskBits", fixtureDef.filter.maskBits);
				fixtureDef.filter.groupIndex = (short) number(fixtureElement, "filter_groupIndex", fixtureDef.filter.groupIndex);

				final NodeList polygons = fixtureElement.getElementsByTagName("polygon");
				for (int p = 0; p < polygons.getLength(); p++) {
					final NodeList vertexElements = ((Element) polygons.item(p)).getElementsByTagName("vertex");
					final float[] vertices = new float[vertexElements.getLength() * 2];
					for (int v = 0; v < vertexElements.getLength(); v++) {
						vertices[2 * v] = (number((Element) vertexElements.item(v), "x", 0) - halfWidth) / RATIO;
						vertices[2 * v + 1] = (number((Element) vertexElements.item(v), "y", 0) - halfHeight) / RATIO;
					}
					final PolygonShape polygon = new PolygonShape();
					polygon.set(vertices);
					addFixture(body, fixtureDef, polygon);
				}
				final NodeList circles = fixtureElement.getElementsByTagName("circle");
				for (int c = 0; c < circles.getLength(); c++) {
					final Element circleElement = (Element) circles.item(c);
					final CircleShape circle = new CircleShape();
					circle.setPosition(new Vector2((number(circleElement, "x", 0) - halfWidth) / RATIO, (number(circleElement, "y", 0) - halfHeight) / RATIO));
					circle.setRadius(number(circleElement, "r", 0) / RATIO);
					addFixture(body, fixtureDef, circle);
				}
			}
			this.mBodies.put(bodyElement.getAttribute("name"), body);
			if (pConnectPosition || pConnectRotation) {
				pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(pShape, body, pConnectPosition, pConnectRotation));
			}
		}
		return true;
	}

	private static void addFixture(final Body pBody, final FixtureDef pFixtureDef, final Shape pShape) {
		pFixtureDef.shape = pShape;
		pBody.createFixture(pFixtureDef);
		pShape.dispose();
	}

	private static float number(final Element pElement, final String pName, final float pDefault) {
		final String value = pElement.getAttribute(pName);
		return value.isEmpty() ? pDefault : Float.parseFloat(value);
	}
}

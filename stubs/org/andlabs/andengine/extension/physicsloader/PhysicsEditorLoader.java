// Stand-in for the PhysicsEditor loader (andlabs' AndEngine extension): builds Box2D bodies from PhysicsEditor's AndEngine XML export.
package org.andlabs.andengine.extension.physicsloader;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IShape;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

import android.content.Context;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

/**
 * Reads {@code <bodydef><bodies><body name dynamic isBullet><fixtures><fixture density friction restitution
 * filter_categoryBits filter_groupIndex filter_maskBits isSensor type><polygon><vertex x y/>...</polygon>...
 * | <circle x y r/></fixture>...}. Each {@code <body>} becomes one body placed at the shape's scene centre with the
 * shape's rotation; each polygon and circle becomes one fixture with its fixture's attributes (missing ones take Box2D's
 * defaults). Coordinates are pixels from the shape's top-left corner, y down: body-local metres are
 * ((x - width / 2) / 32, (y - height / 2) / 32), radius r / 32.
 */
public class PhysicsEditorLoader {
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
	private static final int MAX_POLYGON_VERTICES = 8;

	private final HashMap<String, Body> mBodies = new HashMap<String, Body>();
	private String mAssetBasePath = "";

	public PhysicsEditorLoader() {
	}

	public void setAssetBasePath(final String pAssetBasePath) {
		this.mAssetBasePath = pAssetBasePath == null ? "" : pAssetBasePath;
	}

	/** @throws IOException when the asset (base path + file) is missing or is not such XML. */
	public boolean load(final Context pContext, final PhysicsWorld pPhysicsWorld, final String pXmlFile, final IEntity pShape,
			final boolean pConnectPosition, final boolean pConnectRotation) throws IOException {
		final InputStream in = pContext.getAssets().open(this.mAssetBasePath + pXmlFile);
		try {
			return this.load(in, pPhysicsWorld, pShape, pConnectPosition, pConnectRotation);
		} finally {
			in.close();
		}
	}

	/** The body of that name from the files loaded so far, or null. */
	public Body getBody(final String pName) {
		return this.mBodies.get(pName);
	}

	boolean load(final InputStream pInputStream, final PhysicsWorld pPhysicsWorld, final IEntity pShape, final boolean pConnectPosition,
			final boolean pConnectRotation) throws IOException {
		final Document document;
		try {
			final DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			document = builder.parse(pInputStream);
		} catch (final ParserConfigurationException e) {
			throw new IOException(e);
		} catch (final SAXException e) {
			throw new IOException("Not a PhysicsEditor XML file: " + e.getMessage(), e);
		}
		try {
			return this.createBodies(document, pPhysicsWorld, pShape, pConnectPosition, pConnectRotation);
		} catch (final NumberFormatException e) {
			throw new IOException("Bad number in a PhysicsEditor XML file: " + e.getMessage(), e);
		}
	}

	private boolean createBodies(final Document pDocument, final PhysicsWorld pPhysicsWorld, final IEntity pShape, final boolean pConnectPosition,
			final boolean pConnectRotation) {

		float width = 0;
		float height = 0;
		if (pShape instanceof IShape) {
			width = ((IShape) pShape).getWidth();
			height = ((IShape) pShape).getHeight();
		}
		final float[] centre = pShape.getSceneCenterCoordinates();

		for (final Element bodyElement : PhysicsEditorLoader.descendants(pDocument.getDocumentElement(), "body")) {
			final BodyDef bodyDef = new BodyDef();
			bodyDef.type = PhysicsEditorLoader.booleanAttribute(bodyElement, "dynamic", false) ? BodyDef.BodyType.DynamicBody : BodyDef.BodyType.StaticBody;
			bodyDef.bullet = PhysicsEditorLoader.booleanAttribute(bodyElement, "isBullet", false);
			bodyDef.position.set(centre[0] / RATIO, centre[1] / RATIO);
			bodyDef.angle = (float) Math.toRadians(pShape.getRotation());
			final Body body = pPhysicsWorld.createBody(bodyDef);

			for (final Element fixtureElement : PhysicsEditorLoader.descendants(bodyElement, "fixture")) {
				final FixtureDef fixtureDef = PhysicsEditorLoader.fixtureDef(fixtureElement);
				for (final Element polygonElement : PhysicsEditorLoader.descendants(fixtureElement, "polygon")) {
					final ArrayList<Element> vertexElements = PhysicsEditorLoader.descendants(polygonElement, "vertex");
					final float[] vertices = new float[vertexElements.size() * 2];
					for (int i = 0; i < vertexElements.size(); i++) {
						vertices[2 * i] = (PhysicsEditorLoader.floatAttribute(vertexElements.get(i), "x", 0) - width * 0.5f) / RATIO;
						vertices[2 * i + 1] = (PhysicsEditorLoader.floatAttribute(vertexElements.get(i), "y", 0) - height * 0.5f) / RATIO;
					}
					PhysicsEditorLoader.addPolygon(body, fixtureDef, vertices);
				}
				for (final Element circleElement : PhysicsEditorLoader.descendants(fixtureElement, "circle")) {
					final CircleShape circle = new CircleShape();
					circle.setPosition(new Vector2((PhysicsEditorLoader.floatAttribute(circleElement, "x", 0) - width * 0.5f) / RATIO,
							(PhysicsEditorLoader.floatAttribute(circleElement, "y", 0) - height * 0.5f) / RATIO));
					circle.setRadius(PhysicsEditorLoader.floatAttribute(circleElement, "r", 0) / RATIO);
					fixtureDef.shape = circle;
					body.createFixture(fixtureDef);
					circle.dispose();
				}
				fixtureDef.shape = null;
			}

			final String name = bodyElement.getAttribute("name");
			this.mBodies.put(name, body);
			if (pConnectPosition || pConnectRotation) {
				pPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(pShape, body, pConnectPosition, pConnectRotation));
			}
		}
		return true;
	}

	/** One fixture per convex polygon; a polygon of more than 8 vertices is cut into a fan of convex pieces. */
	private static void addPolygon(final Body pBody, final FixtureDef pFixtureDef, final float[] pVertices) {
		final int count = pVertices.length / 2;
		if (count < 3) {
			return;
		}
		int first = 1;
		while (first < count - 1) {
			final int last = Math.min(first + MAX_POLYGON_VERTICES - 2, count - 1);
			final float[] piece = new float[(last - first + 2) * 2];
			piece[0] = pVertices[0];
			piece[1] = pVertices[1];
			System.arraycopy(pVertices, first * 2, piece, 2, (last - first + 1) * 2);
			if (PhysicsEditorLoader.area(piece) > 1e-6f) {
				final PolygonShape polygon = new PolygonShape();
				polygon.set(piece);
				pFixtureDef.shape = polygon;
				pBody.createFixture(pFixtureDef);
				polygon.dispose();
			}
			first = last;
		}
	}

	private static float area(final float[] pVertices) {
		float twiceArea = 0;
		final int count = pVertices.length / 2;
		for (int i = 0; i < count; i++) {
			final int j = (i + 1) % count;
			twiceArea += pVertices[2 * i] * pVertices[2 * j + 1] - pVertices[2 * j] * pVertices[2 * i + 1];
		}
		return Math.abs(twiceArea) * 0.5f;
	}

	private static FixtureDef fixtureDef(final Element pFixtureElement) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = PhysicsEditorLoader.floatAttribute(pFixtureElement, "density", fixtureDef.density);
		fixtureDef.friction = PhysicsEditorLoader.floatAttribute(pFixtureElement, "friction", fixtureDef.friction);
		fixtureDef.restitution = PhysicsEditorLoader.floatAttribute(pFixtureElement, "restitution", fixtureDef.restitution);
		fixtureDef.isSensor = PhysicsEditorLoader.booleanAttribute(pFixtureElement, "isSensor", fixtureDef.isSensor);
		fixtureDef.filter.categoryBits = (short) PhysicsEditorLoader.intAttribute(pFixtureElement, "filter_categoryBits", fixtureDef.filter.categoryBits);
		fixtureDef.filter.maskBits = (short) PhysicsEditorLoader.intAttribute(pFixtureElement, "filter_maskBits", fixtureDef.filter.maskBits);
		fixtureDef.filter.groupIndex = (short) PhysicsEditorLoader.intAttribute(pFixtureElement, "filter_groupIndex", fixtureDef.filter.groupIndex);
		return fixtureDef;
	}

	private static ArrayList<Element> descendants(final Element pParent, final String pTag) {
		final ArrayList<Element> elements = new ArrayList<Element>();
		for (Node node = pParent.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				if (pTag.equals(((Element) node).getTagName())) {
					elements.add((Element) node);
				} else {
					elements.addAll(PhysicsEditorLoader.descendants((Element) node, pTag));
				}
			}
		}
		return elements;
	}

	private static float floatAttribute(final Element pElement, final String pName, final float pDefault) {
		final String value = pElement.getAttribute(pName).trim();
		return value.isEmpty() ? pDefault : Float.parseFloat(value);
	}

	private static int intAttribute(final Element pElement, final String pName, final int pDefault) {
		final String value = pElement.getAttribute(pName).trim();
		return value.isEmpty() ? pDefault : (int) (long) Double.parseDouble(value);
	}

	private static boolean booleanAttribute(final Element pElement, final String pName, final boolean pDefault) {
		final String value = pElement.getAttribute(pName).trim();
		return value.isEmpty() ? pDefault : Boolean.parseBoolean(value);
	}
}

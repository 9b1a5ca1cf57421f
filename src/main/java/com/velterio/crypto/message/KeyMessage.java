/*
 * Carries a Diffie-Hellman public key through the message fields of AbstractMessage. It stores the
 * public value Y and the group parameters P and G as big integers under one-letter field names,
 * and getKey rebuilds a Bouncy Castle DHPublicKeyParameters from them. getKey returns null until a
 * Y has been stored.
 */
package com.velterio.crypto.message;

import com.velterio.message.AbstractMessage;

import java.math.BigInteger;

import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;

public class KeyMessage extends AbstractMessage
{
  DHPublicKeyParameters key;

  private static final String P = "P";
  private static final String G = "G";
  private static final String Y = "Y";
  private static final String USE_SHORT_MESSAGE_TAGS = "T";

  public KeyMessage()
  {
  }

  public KeyMessage(DHPublicKeyParameters key)
  {
    setKey(key);
  }

  public void setKey(DHPublicKeyParameters key)
  {
    // A null key leaves any fields already stored unchanged.
    if (key == null)
      return;

    DHParameters params = key.getParameters();

    setBigInteger(Y, key.getY());
    setBigInteger(P, params.getP());
    setBigInteger(G, params.getG());
  }

  public DHPublicKeyParameters getKey()
  {
    BigInteger yt = getBigInteger(Y);
    BigInteger pt = getBigInteger(P);
    BigInteger gt = getBigInteger(G);

    // Only Y decides whether a key is present, so P and G are passed on exactly as read.
    if (yt == null)
      return null;
    else
      return new DHPublicKeyParameters(yt, new DHParameters(pt, gt));
  }
}

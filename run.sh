#!/bin/sh
# Starts SlickLotto as its users do: the ad server stand-in on loopback, then MicroEmulator's window with the
# MIDlet jar (choose SlickLotto and Start in its launcher). The JVM's proxy settings point the MIDlet's HTTP at
# the stand-in, so the ad address in the code stays as it is.
set -e
cd "$(dirname "$0")"
[ -f target/slicklotto.jar ] || mvn -B -q package -DskipTests
PORT=${AD_PORT:-8088}
java stubs/adserver/AdServer.java "$PORT" &
AD=$!
trap 'kill $AD' EXIT
java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" -cp 'target/lib/*' org.microemu.app.Main target/slicklotto.jar

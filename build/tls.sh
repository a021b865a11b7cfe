#!/usr/bin/env bash
# Makes a self-signed server key (PKCS12), a trust store holding its certificate, and a hosts file
# that maps the made-up service names to one loopback address.  $1 = output dir, $2 = java.home, $3 = address, rest = host names
set -euo pipefail
OUT=${1:?outdir}; JH=${2:?java.home}; ADDR=${3:?address}; shift 3
HOSTS=("$@"); [ ${#HOSTS[@]} -gt 0 ] || HOSTS=(health-portal.example)
KT="$JH/bin/keytool"; [ -x "$KT" ] || KT=keytool
mkdir -p "$OUT"
if [ -f "$OUT/server.p12" ] && [ -f "$OUT/truststore.p12" ] && grep -q "^$ADDR " "$OUT/hosts" 2>/dev/null; then exit 0; fi
rm -f "$OUT"/server.p12 "$OUT"/truststore.p12 "$OUT"/server.crt "$OUT"/hosts
SAN="dns:localhost,ip:$ADDR"; for h in "${HOSTS[@]}"; do SAN="$SAN,dns:$h"; done
"$KT" -genkeypair -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=${HOSTS[0]}" \
  -ext "SAN=$SAN" -keystore "$OUT/server.p12" -storetype PKCS12 -storepass changeit -keypass changeit
"$KT" -exportcert -rfc -alias server -keystore "$OUT/server.p12" -storepass changeit -file "$OUT/server.crt"
"$KT" -importcert -noprompt -alias server -file "$OUT/server.crt" -keystore "$OUT/truststore.p12" \
  -storetype PKCS12 -storepass changeit
{ echo "127.0.0.1 localhost"; for h in "${HOSTS[@]}"; do echo "$ADDR $h"; done; } > "$OUT/hosts"

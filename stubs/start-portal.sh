#!/usr/bin/env bash
# Starts the stand-in for the staging portal (stubs/StagingPortal.java) on this machine, as root:
# a new key pair for staging.portal.example, its certificate trusted in root's NSS database (Chrome's),
# and the host name pointed at 127.0.0.1. Usage: stubs/start-portal.sh EMAIL PASSWORD
set -euo pipefail
[ $# -eq 2 ] || { echo "usage: $0 EMAIL PASSWORD" >&2; exit 2; }
here=$(cd "$(dirname "$0")" && pwd)
keys=${TMPDIR:-/tmp}/staging-portal
mkdir -p "$keys"
rm -f "$keys/portal.p12" "$keys/portal.crt"
keytool -genkeypair -alias portal -keyalg RSA -keysize 2048 -validity 365 -dname CN=staging.portal.example \
	-ext san=dns:staging.portal.example -keystore "$keys/portal.p12" -storetype PKCS12 -storepass changeit
keytool -exportcert -rfc -alias portal -keystore "$keys/portal.p12" -storepass changeit -file "$keys/portal.crt"
nssdb=sql:$HOME/.pki/nssdb
[ -f "$HOME/.pki/nssdb/cert9.db" ] || { mkdir -p "$HOME/.pki/nssdb"; certutil -d "$nssdb" -N --empty-password; }
certutil -d "$nssdb" -D -n staging-portal 2>/dev/null || true
certutil -d "$nssdb" -A -t "P,," -n staging-portal -i "$keys/portal.crt"
grep -q '^127\.0\.0\.1 staging\.portal\.example$' /etc/hosts || echo '127.0.0.1 staging.portal.example' >> /etc/hosts
exec java "$here/StagingPortal.java" "$keys/portal.p12" changeit "$1" "$2"
